/*
 * Plain holder for one User row, with a getter and setter per field and no logic. Field names,
 * types and order line up with the columns of the User table created in AppDatabase_Impl. The
 * String fields match nullable TEXT columns, while key, pollingInterval and the booleans match
 * INTEGER NOT NULL columns.
 */
package com.welbelor.jdxs.database.entity;

import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Row of the User table: the logged-in account with its token and shop. The booleans are stored
 * in the columns isRemember, isVisiblePassword and isCurrent; menus holds the menu list as JSON.
 */
public class UserEntity extends BaseBean {

    /**
     * This is the User table's primary key, declared there without AUTOINCREMENT, so the value set
     * here identifies the row. An unset key is 0, and two such entities name the same row.
     */
    private int key;
    private String id;
    private String userId;
    private String empId;
    private String name;
    private String password;
    private String userName;
    private String mobile;
    /**
     * These primitive booleans go into INTEGER NOT NULL columns, so they default to false when
     * never set and never come back null.
     */
    private boolean remember;
    private boolean visiblePassword;
    /**
     * Nothing in this class or in the User table keeps this flag true on only one row.
     */
    private boolean current;
    private String authCode;
    /**
     * A long stored in an INTEGER NOT NULL column, so it reads as 0 when never set; the class
     * gives it no unit or range.
     */
    private long pollingInterval;
    private String accessToken;
    private String shopId;
    private String shopName;
    private String deptId;
    private String deptName;
    private String headImage;
    private String companyName;
    /**
     * Raw text that may be null, since its column is nullable TEXT. Turning it into a list and
     * writing it back is left to callers.
     */
    private String menus;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public boolean isVisiblePassword() {
        return visiblePassword;
    }

    public void setVisiblePassword(boolean visiblePassword) {
        this.visiblePassword = visiblePassword;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getPollingInterval() {
        return pollingInterval;
    }

    public void setPollingInterval(long pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }
}
