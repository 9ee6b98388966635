/*
 * Holds global settings received from the server as static fields and uses them to prefill bills.
 * initData has to run first: it stores system constants, default client, warehouse and store,
 * applies decimal precision and the negative-stock flag, merges the employee profile into the
 * cached user through UserData, and saves the employee's bill bindings through BillBindData.
 * initBill then fills a bill's customer and warehouse from the stored binding for its bill type,
 * the last-used store or the employee defaults, and returns it through the callback.
 */
package com.welbelor.jdxs.database.repository;

import android.text.TextUtils;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.bean.system.DefaultClientBean;
import com.welbelor.jdxs.bean.system.DefaultWarehouseBean;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.bean.system.SystemBean;
import com.welbelor.jdxs.bean.system.UserInfo;
import com.welbelor.jdxs.database.entity.BillBindEntity;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.listener.ValueConsumer;

import java.util.ArrayList;

import app.util.DecimalMath;

/**
 * 全局系统配置,存放全局的系统配置，以及单据跳转是的数据传递。
 */
public class SystemConfigData {
    /**
     * Set by initData from the "yxfkc" constant; true only when its value equals "是".
     */
    public static boolean isStorageQuantityUnderZero;//标识仓存可为负
    private static ArrayList<ConfigBean> config;//系统常数
    private static DefaultClientBean client;//当前登录人默认客户
    private static DefaultWarehouseBean warehouse;//当前登录人默认仓库
    private static UserInfo userInfo;//员工信息
    /**
     * initData sets both store and shop to the employee's shop; setStore and setShop replace them
     * afterwards.
     */
    private static StoreBean store;//上次操作的仓库或者默认仓库
    private static StoreBean shop;//上次操作的经办门店或者默认仓库

    /**
     * 返回当前员工默认客户信息
     */
    public static DefaultClientBean getClient() {
        return client;
    }

    /**
     * 返回单据界面可能用到的所有系统常数
     */
    public static ArrayList<ConfigBean> getConfig() {
        return config;
    }

    /**
     * 获取上次操作的经办门
     */
    public static StoreBean getShop() {
        return shop;
    }


    /**
     * 获取上次操作的仓库
     */
    public static StoreBean getStore() {
        return store;
    }

    /**
     * 返回当前登录人的信息
     */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 返回当前登录人默认仓库信息
     */
    public static DefaultWarehouseBean getWarehouse() {
        return warehouse;
    }

    /**
     * 初始化采购单仓库和供应商信息，由于服务器仓库和供应商字段可能为空，
     * 因此在这里选出上次操作的供应商和仓库信息来填充，如果没有就选择默认仓库
     * 如果是零单或者临时单，使用会话里面上次的操作记录。
     * 如果是关联单据，使用业务经理里面的绑定信息.
     */
    public static void initBill(BillBean bill,ValueConsumer<BillBean> callback){
        int billType = bill.getBillType();
        // Bill type 0 is handed back unchanged at once; other types wait for BillBindData to
        // deliver the stored binding before the callback runs.
        if (billType==0){
            //零单临时单使用会话的记录
            callback.accept(bill);
        }else {
            //关联单有购物车，职能关联单使用单据详情表里面的员工默认信息
            BillBindData.getInstance().getBillBindData(billType,billEntity -> {
                if (billEntity == null) {
                    // With no binding only the last-used store is applied, and the customer is
                    // left as it is.
                    initStore(bill);
                    callback.accept(bill);
                } else {
                    // The customer is filled only when the bill has none; a binding customer that
                    // is empty or "0" counts as none and falls back to the default client if one
                    // is loaded.
                    if (TextUtils.isEmpty(bill.getCustomerId())) {
                        String customerId = billEntity.getCustomerId();
                        if (TextUtils.isEmpty(customerId) || "0".equalsIgnoreCase(customerId)) {
                            //本单没有选择供应商，同时上次操作的供应商也为空.这里查找员工默认供应商
                            if (client!=null){
                                bill.setCustomerId(client.getId());
                                bill.setCustomerName(client.getName());
                            }
                        } else {
                            bill.setCustomerId(customerId);
                            bill.setCustomerName(billEntity.getCustomerName());
                        }
                    }
                    // Warehouse order: the binding's warehouse, else the last-used store, else the
                    // employee default warehouse. For example, binding warehouse "0" and store sid
                    // "W1" give the bill warehouse W1, and the default warehouse is not used.
                    if (TextUtils.isEmpty(bill.getWarehouseId())) {
                        //判断本单是否有仓库
                        String warehouseId = billEntity.getWarehouseId();
                        if (TextUtils.isEmpty(warehouseId) || "0".equalsIgnoreCase(warehouseId)) {
                            //本单没有选择仓库，同时上次操作的仓库也为空
                            if (!initStore(bill)){
                                if (warehouse!=null){
                                    bill.setWarehouseId(warehouse.getId());
                                    bill.setWarehouseName(warehouse.getName());
                                }
                            }
                        } else {
                            bill.setWarehouseId(warehouseId);
                            bill.setWarehouseName(billEntity.getWarehouseName());
                        }
                    }
                    // Input warehouse and comment are copied from the binding unconditionally,
                    // replacing whatever the bill held, even with null.
                    bill.setInputWarehouseId(billEntity.getInputWarehouseId());
                    bill.setInputWarehouseName(billEntity.getInputWarehouseName());
                    bill.setComment(billEntity.getComment());
                    callback.accept(bill);
                }
            });
        }

    }

    /**
     * Returns true only when a last-used store with a non-empty sid was applied; initBill uses
     * false to fall back to the default warehouse.
     */
    public static boolean initStore(BillBean bill){
        if (store != null && !TextUtils.isEmpty(store.getSid())) {
            bill.setWarehouseId(store.getSid());
            bill.setWarehouseName(store.getSname());
            return true;
        }
        return false;
    }

    /**
     * 设置当前操作的门店
     */
    public static void setShop(StoreBean shop) {
        SystemConfigData.shop = shop;
    }

    /**
     * 设置当前操作的仓库
     */
    public static void setStore(StoreBean store) {
        SystemConfigData.store = store;
    }



    /**
     * 初始化系统常数和客户端相关的信息
     */
    public static void initData(SystemBean data) {
        config = data.getBasicList();
        client = data.getCustomer();
        warehouse = data.getWarehouse();
        store = data.getEmpShop();
        shop = data.getEmpShop();
        // Constants are matched by field name: the five precision fields go to DecimalMath,
        // "yxfkc" sets the stock flag, and other names are ignored.
        if (config != null && config.size() > 0) {
            for (ConfigBean item : config) {
                switch (item.getFieldName()) {
                    //设置小数精度
                    case "slxsdws":
                    case "jexsdws":
                    case "jsxsdws":
                    case "qtxsdws":
                    case "djxsdws":
                        DecimalMath.applyDecimalSetting(item.getFieldName(), item.getValue());
                        break;
                    //判断库存可否为负
                    case "yxfkc":
                        isStorageQuantityUnderZero = "是".equalsIgnoreCase(item.getValue());
                }
            }
        }
        userInfo = data.getAddressBook();
        // The user must already be cached in UserData; if not, the profile is not merged and the
        // bindings below keep the ids they arrived with.
        UserEntity user = UserData.getUser();
        if (user != null && userInfo != null) {
            String userName = userInfo.getName();
            // An empty server name keeps the local name, while the department, shop, head image
            // and employee id fields are overwritten even when empty.
            if (!TextUtils.isEmpty(userName)) {
                //更新用户姓名
                user.setUserName(userName);
            }
            user.setDeptId(userInfo.getDeptId());
            user.setDeptName(userInfo.getDeptName());
            user.setShopId(userInfo.getShopId());
            user.setShopName(userInfo.getShopName());
            user.setHeadImage(userInfo.getHeadImage());
            user.setEmpId(userInfo.getEmpId());
            // The server user id is taken only when the local one is empty.
            if (TextUtils.isEmpty(user.getUserId())) {
                //这是默认登录，需要更新USERID
                user.setUserId(userInfo.getUserId());
            }
            // Re-caches the user and queues the database write on the disk I/O thread.
            UserData.getInstance().updateUser(user);
        }
        ArrayList<BillBindEntity> employeeBasicBillList = data.getEmployeeBasicBillList();
        if (employeeBasicBillList != null && employeeBasicBillList.size() > 0) {
            if (user != null) {
                // The bindings are stamped after the merge above, so they carry the employee id
                // just taken from the server profile.
                for (BillBindEntity billBindEntity : employeeBasicBillList) {
                    billBindEntity.setEmpId(user.getEmpId());
                    billBindEntity.setUserId(user.getUserId());
                }
            }
            BillBindData.getInstance().updateServerBillBindData(employeeBasicBillList);
        }
    }
}
