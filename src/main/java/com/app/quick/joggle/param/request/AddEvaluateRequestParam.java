/*
 * Holds one evaluation's goodsId, objid, star level, info, type and label list through plain
 * accessors with no checks.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;
import java.util.List;

public class AddEvaluateRequestParam implements Serializable {

    private String goodsId;
    private String objid;
    /**
     * An int here, defaulting to 0 when unset, while CommentRequestParam keeps its star level as a
     * String; no range is enforced.
     */
    private int starLevel;
    private String info;
    private String type;
    /**
     * Labels are Strings here but Integers in CommentRequestParam; the list is stored by reference
     * and is null until set.
     */
    private List<String> commentLabelsList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getCommentLabelsList() {
        return commentLabelsList;
    }

    public void setCommentLabelsList(List<String> commentLabelsList) {
        this.commentLabelsList = commentLabelsList;
    }

}
