/*
 * Request body naming the shipment to track, by logistic code and shipper code. Both are set once
 * in the constructor.
 */
package com.welbelor.jdxs.bean.delivery.process;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class DeliveryProcessRequest extends BaseBean {

    @Expose
    public String logisticCode;
    @Expose
    public String shipperCode;

    public DeliveryProcessRequest(String logisticCode, String shipperCode) {
        this.logisticCode = logisticCode;
        this.shipperCode = shipperCode;
    }
}
