/*
 * Tracking result for a shipment: logistic and shipper codes, the shipper name and an ordered list
 * of trace points.
 */
package com.welbelor.jdxs.bean.delivery.process;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DeliveryProcessBean {

    @Expose
    public String logisticCode;
    @Expose
    public String shipperCode;
    @Expose
    public String shipperName;
    @Expose
    public List<DeliveryProcessTraceBean> traces;
}
