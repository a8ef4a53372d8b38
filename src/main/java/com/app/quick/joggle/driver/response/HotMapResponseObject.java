/*
 * Wraps a list of SupplyGoodsModel entries under the field name list on top of BaseResponseObject;
 * it is null until set.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class HotMapResponseObject extends BaseResponseObject{

    private List<SupplyGoodsModel> list;

    public List<SupplyGoodsModel> getList() {
        return list;
    }

    public void setList(List<SupplyGoodsModel> list) {
        this.list = list;
    }






}
