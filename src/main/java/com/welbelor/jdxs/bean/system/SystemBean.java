/*
 * Gathers what one configuration reply holds: a UserInfo, a list of ConfigBean entries, a list of
 * BillBindEntity rows, and the customer, two StoreBean objects and the warehouse. Each is a
 * private @Expose field with a plain getter and setter.
 */
package com.welbelor.jdxs.bean.system;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.BillBindEntity;

import java.util.ArrayList;

public class SystemBean extends BaseBean {

    @Expose
    private UserInfo addressBook;
    @Expose
    private ArrayList<ConfigBean> basicList;
    @Expose
    private DefaultClientBean customer;
    /**
     * The annotation repeats the field name, so renaming the Java field keeps the JSON key
     * "empShop" unchanged.
     */
    @Expose
    @SerializedName("empShop")
    private StoreBean empShop;
    @Expose
    private ArrayList<BillBindEntity> employeeBasicBillList;
    /**
     * Read from and written to the JSON key "shop", while Java code reaches it as store through
     * getStore and setStore.
     */
    @Expose
    @SerializedName("shop")
    private StoreBean store;
    @Expose
    private DefaultWarehouseBean warehouse;

    public UserInfo getAddressBook() {
        return addressBook;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it appear in this bean;
     * setBasicList likewise keeps the caller's list.
     */
    public ArrayList<ConfigBean> getBasicList() {
        return basicList;
    }

    public DefaultClientBean getCustomer() {
        return customer;
    }

    public StoreBean getEmpShop() {
        return empShop;
    }

    public ArrayList<BillBindEntity> getEmployeeBasicBillList() {
        return employeeBasicBillList;
    }

    public StoreBean getStore() {
        return store;
    }

    public DefaultWarehouseBean getWarehouse() {
        return warehouse;
    }

    public void setAddressBook(UserInfo addressBook) {
        this.addressBook = addressBook;
    }

    public void setBasicList(ArrayList<ConfigBean> basicList) {
        this.basicList = basicList;
    }

    public void setCustomer(DefaultClientBean customer) {
        this.customer = customer;
    }

    public void setEmpShop(StoreBean empShop) {
        this.empShop = empShop;
    }

    public void setEmployeeBasicBillList(ArrayList<BillBindEntity> employeeBasicBillList) {
        this.employeeBasicBillList = employeeBasicBillList;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public void setWarehouse(DefaultWarehouseBean warehouse) {
        this.warehouse = warehouse;
    }
}
