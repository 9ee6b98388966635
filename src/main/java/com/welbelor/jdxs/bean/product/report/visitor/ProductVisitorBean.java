/*
 * Holds one visitor row of a product visit report: five string fields marked with Gson's @Expose
 * and reached through plain getters and setters, plus public display fields that the sample reply
 * in ProductVisitorResponse does not contain.
 */
package com.welbelor.jdxs.bean.product.report.visitor;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductVisitorBean extends BaseBean {

    @Expose
    private String avatar;

    @Expose
    private String customerName;

    @Expose
    private String mobile;

    @Expose
    private String name;

    @Expose
    private String visitTime;


    public String getAvatar() {
        return avatar;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public int showType = 2;

    public String date;
    public long ms;
    public String showVisitTime;
}
