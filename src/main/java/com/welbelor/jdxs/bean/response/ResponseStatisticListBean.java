/*
 * Extends the paged list with one extra summary object of type K, carried next to the page
 * entries.
 */
package com.welbelor.jdxs.bean.response;

import com.google.gson.annotations.Expose;

public class ResponseStatisticListBean<K, T> extends ResponseListBean<T> {
    @Expose
    private K statistic;

    public K getStatistic() {
        return statistic;
    }

    public void setStatistic(K statistic) {
        this.statistic = statistic;
    }
}
