/*
 * Serializable pair of strings, a label's name and its count, used as the element type of the
 * labelMap list in DriverDetailResponseParam; the count is text, not a number.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class LabelMapContent implements Serializable {
    /**
     labelNum  标签数量
     info  标签名
     */
    private String labelNum;
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLabelNum() {
        return labelNum;
    }

    public void setLabelNum(String labelNum) {
        this.labelNum = labelNum;
    }
}
