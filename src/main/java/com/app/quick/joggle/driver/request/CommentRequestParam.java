/*
 * Holds the fields of one comment submission as plain properties. There are getters and setters
 * but no checks, so any value, null included, is stored as given.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;
import java.util.List;

public class CommentRequestParam implements Serializable {

	private String goodsId;
	private String objid;
	private String info;
	/**
	 * Star level is kept as text here, while AddEvaluateRequestParam keeps it as an int.
	 */
	private String starLevel;
	/**
	 * Stored by reference, so later changes to the passed list show through the getter.
	 */
	private List<Integer> commentLabelsList;
	private int type;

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

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}

	public List<Integer> getCommentLabelsList() {
		return commentLabelsList;
	}

	public void setCommentLabelsList(List<Integer> commentLabelsList) {
		this.commentLabelsList = commentLabelsList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
