/*
 * Holds two long counts, last and total, read by Gson from their @Expose fields; it is the payload
 * type of FocusCountResponse.
 */
package com.welbelor.jdxs.bean.main.home;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class FocusCountBean extends BaseBean {

    @Expose
    private long last;
    @Expose
    private long total;

    public long getLast() {
        return last;
    }

    public long getTotal() {
        return total;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
