/*
 * Contract for administrative regions that exposes a region code and a display name.
 */
package com.welbelor.jdxs.bean.client.address;

public interface StateBean {
    /**
     * 获取行政区代码
     */
    String getCode();

    /**
     * 获取行政区名称
     */
    String getName();
}
