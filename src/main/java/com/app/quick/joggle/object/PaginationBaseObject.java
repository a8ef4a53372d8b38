/*
 * Holds paging input for list requests: page, rows and a firstQueryTime string. The paged request
 * objects here each hold one in their pagination field.
 */
package com.app.quick.joggle.object;

import java.io.Serializable;

public class PaginationBaseObject implements Serializable {

    // Defaults for screens that never set them: first page, 10 rows a page.
    private int page = 1;
    private int rows = 10;
    /**
     * Null until set; the same-named fields on the response objects are separate, so copying a
     * value across is up to the caller.
     */
    private String firstQueryTime;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

}
