/*
 * Gson-mapped delivery record carrying consignee, carrier, driver, payment and product-line
 * fields, each marked @Expose. Two fields start with defaults: paymentWay is 1 and
 * planDeliveryDate is DateUtil.today(), captured when the object is built. Because the class keeps
 * a no-argument constructor, Gson runs these initializers, so a key missing from the JSON leaves
 * its default in place. getAreaString turns the three region fields into a display block.
 */
package com.welbelor.jdxs.bean.delivery;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;

import java.util.List;

import app.util.DateUtil;

public class DeliveryBean extends BaseBean {

    @Expose
    public String carriage;
    @Expose
    public String comment;
    @Expose
    public String consignee;
    @Expose
    public String consigneeAddress;
    @Expose
    public String consigneeArea;
    @Expose
    public String consigneeCity;
    @Expose
    public String consigneePhone;
    @Expose
    public String consigneeProvince;
    @Expose
    public String customerId;
    @Expose
    public String deliveryQty;
    @Expose
    public int deliveryStatus;
    @Expose
    public int deliveryWay;
    @Expose
    public String driver;
    @Expose
    public String driverPhone;
    @Expose
    public String expressCompany;
    @Expose
    public String expressCompanyCode;
    @Expose
    public String expressNo;
    @Expose
    public String id;
    @Expose
    public String imageUrl;
    @Expose
    public String licensePlateNumber;
    @Expose
    public int paymentWay = 1;
    @Expose
    public String planDeliveryDate = DateUtil.today();

    @Expose
    public List<BillProduct> products;
    
    /**
     * Returns the region lines joined by newlines only when province, city and area are all
     * non-empty; a null or empty part gives "". Example: "A", "B", "C" gives "A\nB\nC".
     */
    public String getAreaString() {
        if (TextUtils.isEmpty(consigneeProvince) ||
                TextUtils.isEmpty(consigneeCity) ||
                TextUtils.isEmpty(consigneeArea)) {
            return "";
        }
        return String.format("%s\n%s\n%s", consigneeProvince, consigneeCity, consigneeArea);
    }
}
