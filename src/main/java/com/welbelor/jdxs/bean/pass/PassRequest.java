/*
 * Builds the request body for setting a new password from a mobile number and validation code.
 * Gson writes mobileNumber under the key userName and newPassword under the key password.
 */
package com.welbelor.jdxs.bean.pass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassRequest {

    @Expose
    private String companyName;
    /**
     * The JSON key is userName, not the Java field name, so renaming the field keeps the wire
     * format, but editing this annotation changes it.
     */
    @Expose
    @SerializedName(value = "userName")
    private String mobileNumber;
    @Expose
    @SerializedName(value = "password")
    private String newPassword;
    @Expose
    @SerializedName(value = "validCode")
    private String validCode;

    /**
     * companyName is not set here and stays null unless setCompanyName is called; by default Gson
     * leaves null fields out of its output unless the Gson instance is built with serializeNulls.
     */
    public PassRequest(String mobileNumber, String validCode, String newPassword) {
        this.mobileNumber = mobileNumber;
        this.validCode = validCode;
        this.newPassword = newPassword;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }


}
