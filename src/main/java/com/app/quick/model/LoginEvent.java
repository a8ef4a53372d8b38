/*
 * Serializable carrier for a progress update: a buffered amount, a total count, a current
 * position, and an int status type. It has the same fields and accessors as OrderEvent, but the
 * two are distinct types, so code typed to one does not accept the other.
 */
package com.app.quick.model;

import java.io.Serializable;

public class LoginEvent implements Serializable {

    /**
     * 缓存大小
     */
    private long currentBuffer;

    /**
     * 总数
     */
    private long totalCount;

    /**
     * 当前进度
     */
    private int currentPosition;

    /**
     * 状态
     */
    private int type = 0;

    /**
     * The no-arg constructor leaves type at its default of 0, and all progress fields stay at 0.
     */
    public LoginEvent() {
    }

    public LoginEvent(int type) {
        this.type = type;
    }

    public long getCurrentBuffer() {
        return currentBuffer;
    }

    public void setCurrentBuffer(long currentBuffer) {
        this.currentBuffer = currentBuffer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
