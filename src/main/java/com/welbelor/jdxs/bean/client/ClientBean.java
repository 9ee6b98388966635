/*
 * Holds one trading-partner record for Gson mapping, plus two derived display strings. Only
 * @Expose fields take part when Gson is built to exclude the rest; three fields are renamed on the
 * wire (initPayable, initReceivable, customerCategoryName), and name is also read from custName.
 * Initializers give abcClassification 3, sourceType 2 and type 3, and these survive
 * deserialization because Gson builds the bean through its no-argument constructor. getShouldTake
 * turns totalReceivable and totalPayable into a formatted balance string, and getTypeString turns
 * type into a label; both are recomputed on every call and store nothing.
 */
package com.welbelor.jdxs.bean.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.contact.ContactBean;

import java.util.ArrayList;
import java.util.List;

import app.util.AppResources;
import app.util.DecimalMath;

public class ClientBean extends BaseBean {

    @Expose
    private String images;
    /**
     * On the wire the key is initPayable, while the getter and setter keep the Java name
     * apTotalIni.
     */
    @Expose
    @SerializedName("initPayable")
    private String apTotalIni;
    /**
     * On the wire the key is initReceivable, while the getter and setter keep the Java name
     * arTotalIni.
     */
    @Expose
    @SerializedName("initReceivable")
    private String arTotalIni;
    @Expose
    private String creditCode;

    /**
     * Public and not exposed, so it is a local flag that an expose-only Gson neither reads nor
     * writes.
     */
    public boolean isSelected;
    /**
     * Exposed, public int that stays 0 when the JSON has no billCount key.
     */
    @Expose
    public int billCount;

    @Expose
    private int abcClassification = 3;
    @Expose
    private int sourceType = 2;
    //    单位地址
    @Expose
    private String address;
    @Expose
    private String phone;
    //   银行
    @Expose
    private String bank;
    //    银行账号
    @Expose
    private String bankAccount;
    @Expose
    private String liaison;
    @Expose
    private String comment;
    //    与往来单位之间交易往来信用额度
    @Expose
    private String creditLimit;
    /**
     * A string, like creditLimit; no getter here parses it, so any arithmetic on it is left to
     * callers.
     */
    @Expose
    private String creditBalance;
    //    客户区域ID
    @Expose
    private String areaId;
    /**
     * Sent and received alongside areaId; neither setter updates the other, so callers must keep
     * the pair consistent.
     */
    @Expose
    private String areaName;
    /**
     * Its readable label arrives separately in classifyName, under the customerCategoryName key.
     */
    @Expose
    private String customerCategoryId;
    /**
     * Kept as text; getShouldTake parses it with DecimalMath.parseDecimal each time it runs.
     */
    @Expose
    private String totalReceivable;
    /**
     * Subtracted from totalReceivable in getShouldTake.
     */
    @Expose
    private String totalPayable;
    //    应收帐款
    @Expose
    private double arrears;
    /**
     * Exposed double that reads as 0.0 when the key is absent, so a missing value cannot be told
     * apart from zero.
     */
    @Expose
    private double shortSupply;
    /**
     * Public field whose JSON key is customerCategoryName, not classifyName.
     */
    @Expose
    @SerializedName("customerCategoryName")
    public String classifyName;
    /**
     * Written out as "name"; "custName" is an alternate that Gson accepts only while reading.
     */
    @Expose
    @SerializedName(alternate = "custName", value = "name")
    private String name;
    private String email;
    private String qq;
    private String weixin;
    private String fax;//传真
    /**
     * Primitive double, so it reads 0.0 until setTaxRate is called.
     */
    private double taxRate;
    private double backRate;
    private int priceWay;
    private double increaseRate;
    private int sort;
    private int backLimit;
    private String simpleName;
    @Expose
    private String code;
    private String alipay;
    private String website;
    /**
     * Exposed; with longitude it reads 0.0 when the key is missing, so an absent location looks
     * like coordinates 0,0 rather than null.
     */
    @Expose
    private double latitude;
    @Expose
    private double longitude;
    private String managerId;
    private String payerId;

    private String userId;
    /**
     * Int flag that defaults to 0 and is not exposed; nothing in this class reads it except its
     * getter.
     */
    private int deleted;
    private String createTime;
    private String lastUpdateTime;
    private String deleteTime;
    //    联系人信息
    @Expose
    private List<ContactBean> addressBookList;
    private String pinyin;
    /**
     * Exposed String identifier that stays null until the server or setId fills it.
     */
    @Expose
    private String id;
    /**
     * Null when the JSON lacks the key; the getter hands back this same list object, so changes to
     * it change the bean.
     */
    @Expose
    private List<AddressBean> receivingAddressList;
    /**
     * Besides being sent to the server, this value drives getTypeString; the default 3 selects the
     * third label of client_type.
     */
    @Expose
    private int type = 3;

    public int getAbcClassification() {
        return abcClassification;
    }

    public String getAddress() {
        return address;
    }

    public List<ContactBean> getAddressBookList() {
        return addressBookList;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * Returns the value that travels under initPayable.
     */
    public String getApTotalIni() {
        return apTotalIni;
    }

    /**
     * Returns the value that travels under initReceivable.
     */
    public String getArTotalIni() {
        return arTotalIni;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getArrears() {
        return arrears;
    }

    public int getBackLimit() {
        return backLimit;
    }

    public double getBackRate() {
        return backRate;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCustomerCategoryId() {
        return customerCategoryId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public double getIncreaseRate() {
        return increaseRate;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLiaison() {
        return liaison;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getName() {
        return name;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getPriceWay() {
        return priceWay;
    }

    public String getQq() {
        return qq;
    }

    public List<AddressBean> getReceivingAddressList() {
        return receivingAddressList;
    }

    public double getShortSupply() {
        return shortSupply;
    }

    /**
     * Parses totalReceivable and totalPayable with DecimalMath.parseDecimal, subtracts payable
     * from receivable with subtract2, formats the difference with formatAmount, and puts the
     * price_symbol string resource in front. For example, receivable "150.50" and payable "50.25"
     * give the formatted amount of 100.25 after the symbol. Nothing is cached, so a later
     * setTotalReceivable or setTotalPayable shows up on the next call.
     */
    public String getShouldTake() {
        return AppResources.getString(R.string.price_symbol)
                + DecimalMath.formatAmount(
                DecimalMath.subtract2(DecimalMath.parseDecimal(totalReceivable),
                        DecimalMath.parseDecimal(totalPayable)
                ));
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getSort() {
        return sort;
    }

    public int getSourceType() {
        return sourceType;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getTotalReceivable() {
        return totalReceivable;
    }

    public int getType() {
        return type;
    }

    /**
     * Loads the client_type string array and picks the entry at type - 1 when type is 1, 2 or 3.
     * For example, type 2 gives arrays.get(1), while 0, negative values or 4 and above all give
     * arrays.get(2), the same label as type 3. The array must hold at least three entries, or the
     * lookup throws.
     */
    public String getTypeString() {
        ArrayList<String> arrays = AppResources.getStringList(R.array.client_type);
        return (type < 4 && type > 0) ? arrays.get(type - 1) : arrays.get(2);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Declared among the methods and not exposed; it is used only through getCompanyUrl and
     * setCompanyUrl.
     */
    private String companyUrl;

    public String getWebsite() {
        return website;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setAbcClassification(int abcClassification) {
        this.abcClassification = abcClassification;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressBookList(List<ContactBean> addressBookList) {
        this.addressBookList = addressBookList;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    /**
     * Sets the value that Gson writes as initPayable.
     */
    public void setApTotalIni(String apTotalIni) {
        this.apTotalIni = apTotalIni;
    }

    /**
     * Sets the value that Gson writes as initReceivable.
     */
    public void setArTotalIni(String arTotalIni) {
        this.arTotalIni = arTotalIni;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setArrears(double arrears) {
        this.arrears = arrears;
    }

    public void setBackLimit(int backLimit) {
        this.backLimit = backLimit;
    }

    public void setBackRate(double backRate) {
        this.backRate = backRate;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCustomerCategoryId(String customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIncreaseRate(double increaseRate) {
        this.increaseRate = increaseRate;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLiaison(String liaison) {
        this.liaison = liaison;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    /**
     * Sets the field that Gson writes as "name"; custName plays no part on output.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPriceWay(int priceWay) {
        this.priceWay = priceWay;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReceivingAddressList(List<AddressBean> receivingAddressList) {
        this.receivingAddressList = receivingAddressList;
    }

    public void setShortSupply(double shortSupply) {
        this.shortSupply = shortSupply;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Changes the result of the next getShouldTake call, which parses this string again.
     */
    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    /**
     * Changes the result of the next getShouldTake call, which parses this string again.
     */
    public void setTotalReceivable(String totalReceivable) {
        this.totalReceivable = totalReceivable;
    }

    /**
     * Takes any int with no range check; values outside 1 to 3 make getTypeString fall back to its
     * third label.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
