/*
 * Extends the shared response fields with a total count and a list of EvaluateLabelResponseParam
 * records.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.EvaluateLabelResponseParam;

import java.util.List;

public class EvaluateLabelResponseObject extends BaseResponseObject {

    /**
     * totalCount is set separately from recordList, so it need not match the list size; it reads 0
     * until set.
     */
    private int totalCount;
    private List<EvaluateLabelResponseParam> recordList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EvaluateLabelResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<EvaluateLabelResponseParam> recordList) {
        this.recordList = recordList;
    }

}
