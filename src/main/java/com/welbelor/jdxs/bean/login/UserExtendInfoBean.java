/*
 * Extended user and company profile nested inside TokenBean. It holds contact strings, an id, an
 * employee sub-object and a list of menu strings. Gson fills the private fields by their own
 * names. Reference fields stay null when their key is absent from the JSON.
 */
package com.welbelor.jdxs.bean.login;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class UserExtendInfoBean extends BaseBean {

    @Expose
    private String address;

    @Expose
    private String agency;

    @Expose
    private String agencyQQ;

    @Expose
    private String agencyTel;

    @Expose
    private String companyName;

    @Expose
    private String companyTel;

    @Expose
    private String contacts;

    @Expose
    private String contactsTel;

    @Expose
    private String email;

    /**
     * Parsed as a nested JSON object into UserEmployeeInfoBean.
     */
    @Expose
    private UserEmployeeInfoBean employee;

    /**
     * The id is kept as a String, so no numeric range limit applies when it is parsed.
     */
    @Expose
    private String id;

    /**
     * Parsed from a JSON array of strings, and null if the key is missing.
     */
    @Expose
    private List<String> menus;

    public String getAddress() {
        return address;
    }

    public String getAgency() {
        return agency;
    }

    public String getAgencyQQ() {
        return agencyQQ;
    }

    public String getAgencyTel() {
        return agencyTel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public String getEmail() {
        return email;
    }

    public UserEmployeeInfoBean getEmployee() {
        return employee;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it also shows up in this
     * bean.
     */
    public List<String> getMenus() {
        return menus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAgencyQQ(String agencyQQ) {
        this.agencyQQ = agencyQQ;
    }

    public void setAgencyTel(String agencyTel) {
        this.agencyTel = agencyTel;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployee(UserEmployeeInfoBean employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list also show up
     * here.
     */
    public void setMenus(List<String> menus) {
        this.menus = menus;
    }
}
