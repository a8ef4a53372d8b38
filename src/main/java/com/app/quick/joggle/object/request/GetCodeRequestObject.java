package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.GetCodeRequestParam;

public class GetCodeRequestObject extends BaseRequestObject {

    private GetCodeRequestParam param;

    public GetCodeRequestParam getParam() {
        return param;
    }

    public void setParam(GetCodeRequestParam param) {
        this.param = param;
    }

}
