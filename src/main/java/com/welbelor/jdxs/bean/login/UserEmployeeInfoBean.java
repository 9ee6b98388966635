/*
 * Holds one employee record as Gson maps it. Ids, name and mobile are text, and two time values
 * are longs. Every field is exposed and has a plain getter and setter.
 */
package com.welbelor.jdxs.bean.login;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * The employee record inside UserExtendInfoBean.
 */
public class UserEmployeeInfoBean extends BaseBean {

    @Expose
    private String id;
    /**
     * Kept apart from id, so the record holds both its own id and the user id it carries.
     */
    @Expose
    private String userId;
    @Expose
    private String name;
    @Expose
    private String mobile;
    /**
     * Primitive longs, so a record read without these fields gets 0. Their unit is not fixed here.
     */
    @Expose
    private long createTime;
    @Expose
    private long lastUpdateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
