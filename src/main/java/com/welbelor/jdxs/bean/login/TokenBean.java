/*
 * Token payload holding the access token, its expiry values, a polling interval and product,
 * version and server details. The extendInfo field nests a UserExtendInfoBean. Gson fills every
 * field by name from the JSON, and callers read them through the getters.
 */
package com.welbelor.jdxs.bean.login;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class TokenBean extends BaseBean {
    @Expose
    private String accessToken;
    @Expose
    private int expireIn;
    /**
     * Parsed as a nested JSON object into UserExtendInfoBean, and null when the key is absent.
     */
    @Expose
    private UserExtendInfoBean extendInfo;
    @Expose
    private int pollingInterval;
    @Expose
    private String productName;
    /**
     * Kept as the raw string from the JSON, so no date parsing happens here.
     */
    @Expose
    private String serverTime;
    /**
     * Unlike expireIn, which is an int, this expiry value stays a String, so any numeric use needs
     * the caller to convert it.
     */
    @Expose
    private String useExpireIn;
    /**
     * Stays 0 when the key is missing, because it is a primitive int.
     */
    @Expose
    private int userCount;
    @Expose
    private String versionName;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public UserExtendInfoBean getExtendInfo() {
        return extendInfo;
    }

    public int getPollingInterval() {
        return pollingInterval;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getUseExpireIn() {
        return useExpireIn;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public void setExtendInfo(UserExtendInfoBean extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setPollingInterval(int pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setUseExpireIn(String useExpireIn) {
        this.useExpireIn = useExpireIn;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
