/*
 * Gson-mapped contact record covering identity, category, area, banking, credit, balances,
 * location and receiving addresses. A helper picks the default delivery address from the address
 * list.
 */
package com.welbelor.jdxs.bean.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.ArrayList;

public class ContactBean extends BaseBean {
    /**
     * This field is written as empId. On input, either empId or id fills it.
     */
    @Expose
    @SerializedName(value = "empId", alternate = "id")
    public String id;
    @Expose
    public String code;
    @Expose
    public String name;
    @Expose
    public String customerCategoryId;
    @Expose
    public String customerCategoryName;
    @Expose
    public String address;
    @Expose
    public String areaId;
    @Expose
    public String areaName;
    @Expose
    public String creditCode;
    @Expose
    public String liaison;
    @Expose
    public String phone;
    @Expose
    public String comment;
    @Expose
    public String bankAccount;
    @Expose
    public String bank;
    @Expose
    public String images;
    @Expose
    public String creditLimit;
    @Expose
    public String creditBalance;
    /**
     * Read and written under the JSON key addrType.
     */
    @Expose
    @SerializedName(value = "addrType")
    public int type;
    @Expose
    public int sourceType;
    @Expose
    public double latitude;
    @Expose
    public double longitude;
    @Expose
    public int defaultStaff;
    @Expose
    public String initReceivable;
    @Expose
    public String initPayable;
    @Expose
    public String totalReceivable;
    @Expose
    public String totalPayable;
    @Expose
    public int billCount;
    @Expose
    public double arrears;
    @Expose
    public double shortSupply;
    @Expose
    public int abcClassification;

    public boolean isSelected;

    @Expose
    public ArrayList<ReceivingAddress> receivingAddressList;

    /**
     * Scans in list order and returns the first address whose defaultAddress equals 1. Returns
     * null when the list is null, empty or has no such entry.
     */
    public ReceivingAddress getAddressShow() {
        if (receivingAddressList == null) return null;

        for (ReceivingAddress address : receivingAddressList) {
            if (address.defaultAddress == 1)
                return address;
        }

        return null;
    }
}
