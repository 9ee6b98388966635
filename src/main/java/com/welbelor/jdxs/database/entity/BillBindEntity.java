/*
 * Holds the fields of a bill-binding record: customer, source and input warehouses, employee,
 * user, comment and bill type, each with one getter and one setter. Every field except key carries
 * @Expose, so a Gson instance built to honour that annotation reads and writes all of them in both
 * directions, while key stays out of JSON. toString prints every field, with key first.
 */
package com.welbelor.jdxs.database.entity;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillBindEntity extends BaseBean {

    @Expose
    private String comment;
    @Expose
    private String customerId;
    @Expose
    private String customerName;
    @Expose
    private String empId;
    @Expose
    private String id;
    @Expose
    private String inputWarehouseId;
    @Expose
    private String inputWarehouseName;
    /**
     * billType starts at 0, so a record built without setBillType reports type 0 instead of an
     * unset marker, and getBillType and toString both show that 0.
     */
    @Expose
    private int billType = 0;
    @Expose
    private String userId;
    @Expose
    private String warehouseId;
    @Expose
    private String warehouseName;

    private int key;

    public int getBillType() {
        return billType;
    }

    public String getComment() {
        return comment;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmpId() {
        return empId;
    }

    public String getId() {
        return id;
    }

    public String getInputWarehouseId() {
        return inputWarehouseId;
    }

    public String getInputWarehouseName() {
        return inputWarehouseName;
    }

    public int getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputWarehouseId(String inputWarehouseId) {
        this.inputWarehouseId = inputWarehouseId;
    }

    public void setInputWarehouseName(String inputWarehouseName) {
        this.inputWarehouseName = inputWarehouseName;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and show null literally, so a missing
        // customerName prints as customerName='null', while the two int fields print bare.
        return "BillBindEntity{" +
                "key=" + key +
                ", billType=" + billType +
                ", comment='" + comment + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", empId='" + empId + '\'' +
                ", id='" + id + '\'' +
                ", inputWarehouseId='" + inputWarehouseId + '\'' +
                ", inputWarehouseName='" + inputWarehouseName + '\'' +
                ", userId='" + userId + '\'' +
                ", warehouseId='" + warehouseId + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                '}';
    }
}
