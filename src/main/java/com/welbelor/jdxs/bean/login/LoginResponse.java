/*
 * Response envelope whose data is the nested DataBean, which carries an authCode and its expireIn
 * value.
 */
package com.welbelor.jdxs.bean.login;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.response.ResponseBean;

public class LoginResponse extends ResponseBean<LoginResponse.DataBean> {
    /**
     * Fields are private and reached only through the getters and setters, and Gson fills them
     * from the JSON keys authCode and expireIn.
     */
    public static class DataBean {
        @Expose
        private String authCode;
        @Expose
        private int expireIn;

        public String getAuthCode() {
            return authCode;
        }

        public int getExpireIn() {
            return expireIn;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setExpireIn(int expireIn) {
            this.expireIn = expireIn;
        }
    }
}
