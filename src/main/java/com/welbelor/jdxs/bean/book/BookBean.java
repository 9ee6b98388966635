/*
 * Holds one address-book person as Gson maps it. Every field is exposed, and only the employee id
 * uses a JSON key that differs from its field name.
 */
package com.welbelor.jdxs.bean.book;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * An address-book entry (a handler/employee).
 */
public class BookBean extends BaseBean {

    @Expose
    private String userId;
    /**
     * The employee id, sent as "empId" as contacts and the contact detail name it.
     */
    @Expose
    @SerializedName("empId")
    private String oauthEmployeeId;
    @Expose
    private String name;
    @Expose
    private String phone;

    public String getName() {
        return name;
    }

    /**
     * Gives the value read from the JSON key empId, because of the SerializedName on the field.
     * The setter's value is also written under that key.
     */
    public String getOauthEmployeeId() {
        return oauthEmployeeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauthEmployeeId(String oauthEmployeeId) {
        this.oauthEmployeeId = oauthEmployeeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
