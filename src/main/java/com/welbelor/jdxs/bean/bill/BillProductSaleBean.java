/*
 * Identifies one product sale line by product id, produce date, valid date, batch number and
 * customer id, all exposed to Gson. The constructor fills all five fields. Setters allow changes
 * afterwards.
 */
package com.welbelor.jdxs.bean.bill;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillProductSaleBean extends BaseBean {

    @Expose
    private String productId;

    @Expose
    private String produceDate;

    @Expose
    private String validDate;

    @Expose
    private String batchNo;

    @Expose
    private String customerId;

    /**
     * All five arguments are strings, so their order (product, produce date, valid date, batch,
     * customer) is not checked by the compiler. Swapping any two of them compiles silently.
     */
    public BillProductSaleBean(String productId, String produceDate, String validDate, String batchNo, String customerId) {
        this.productId = productId;
        this.produceDate = produceDate;
        this.validDate = validDate;
        this.batchNo = batchNo;
        this.customerId = customerId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public String getProductId() {
        return productId;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
