/*
 * Holds a record exchanged as JSON: contact and identity text, department, shop and customer
 * references, several integer limits and totals, and integer flags. Each field is private and
 * marked @Expose, with one plain getter and setter, so Gson set to exclude unannotated fields
 * reads and writes all of them. Dates and times stay raw strings, and no method here parses,
 * checks or relates any two fields.
 */
package com.welbelor.jdxs.bean.system;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class UserInfo extends BaseBean {

    /**
     * Like every int field here, an absent key or a JSON null leaves 0, so 0 also stands for
     * "nothing sent".
     */
    @Expose
    private int addrType;
    @Expose
    private String address;
    @Expose
    private String alipay;
    /**
     * A JSON number with a fraction, such as 12.5, makes Gson parsing fail for this int field,
     * while 12.0 is read as 12.
     */
    @Expose
    private int apLimit;
    @Expose
    private int apTotal;
    @Expose
    private int apTotalIni;
    @Expose
    private int arLimit;
    @Expose
    private int arTotal;
    @Expose
    private int arTotalIni;
    /**
     * Kept as whatever text the JSON holds; no date format is enforced, so an empty or malformed
     * string is stored as is.
     */
    @Expose
    private String birthday;
    @Expose
    private String code;
    @Expose
    private String comment;
    @Expose
    private String createTime;
    /**
     * Each id here is a plain String, so an id sent as a JSON number is read as its text, e.g. 42
     * becomes "42"; custId and custName are separate, and setting one never updates the other.
     */
    @Expose
    private String custId;
    @Expose
    private String custName;
    /**
     * Separate from address; nothing in this class keeps the two in step.
     */
    @Expose
    private String defaultAddress;
    /**
     * Declared int, not boolean, so a JSON true or false here makes parsing fail; only numbers
     * fit.
     */
    @Expose
    private int defaultStaff;
    /**
     * A number outside the int range, such as 3000000000, makes parsing fail for any int field
     * here rather than wrapping around.
     */
    @Expose
    private int deleted;
    @Expose
    private String deptId;
    @Expose
    private String deptName;
    /**
     * Follows the same int rules as the ap and ar fields above: whole numbers within int range,
     * and 0 when absent.
     */
    @Expose
    private int disLimit;
    @Expose
    private String education;
    @Expose
    private String email;
    @Expose
    private String empId;
    @Expose
    private String graduateDate;
    @Expose
    private String headImage;
    @Expose
    private String idNo;
    @Expose
    private String idType;
    /**
     * Despite the is prefix this is an int, and its accessors are getIsLogin and setIsLogin rather
     * than a boolean is-style pair.
     */
    @Expose
    private int isLogin;
    @Expose
    private String lastUpdateDate;
    @Expose
    private String memorialDay;
    @Expose
    private String memorialType;
    @Expose
    private String name;
    @Expose
    private String oauthEmployeeId;
    @Expose
    private String password;
    @Expose
    private String phone;
    @Expose
    private String pinyin;
    @Expose
    private String psId;
    @Expose
    private String psName;
    @Expose
    private String qq;
    /**
     * Declared with a wildcard element type, so Gson fills it with its generic forms: objects
     * become maps, arrays become lists, and a number 5 becomes the Double 5.0.
     */
    @Expose
    private List<?> receivingAddressList;
    /**
     * Negative values pass through unchanged, since no range is checked here.
     */
    @Expose
    private int rowIndex;
    @Expose
    private String school;
    /**
     * Stored as a bare int, with no mapping to labels in this class.
     */
    @Expose
    private int sex;
    @Expose
    private String shopId;
    @Expose
    private String shopName;
    @Expose
    private int status;
    @Expose
    private String tax;
    @Expose
    private String userId;
    @Expose
    private String weibo;
    @Expose
    private String weixin;
    /**
     * Stored as text with no length or format check, like the other contact handles above.
     */
    @Expose
    private String weixinOpenId;

    /**
     * Each getter returns the field as stored, giving 0 or null when the JSON left it out.
     */
    public int getAddrType() {
        return addrType;
    }

    public String getAddress() {
        return address;
    }

    public String getAlipay() {
        return alipay;
    }

    public int getApLimit() {
        return apLimit;
    }

    public int getApTotal() {
        return apTotal;
    }

    public int getApTotalIni() {
        return apTotalIni;
    }

    public int getArLimit() {
        return arLimit;
    }

    public int getArTotal() {
        return arTotal;
    }

    public int getArTotalIni() {
        return arTotalIni;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public int getDefaultStaff() {
        return defaultStaff;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getDisLimit() {
        return disLimit;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpId() {
        return empId;
    }

    public String getGraduateDate() {
        return graduateDate;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdType() {
        return idType;
    }

    public int getIsLogin() {
        return isLogin;
    }

    /**
     * Returns the raw update text; ordering records by it compares strings, not times.
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getMemorialDay() {
        return memorialDay;
    }

    public String getMemorialType() {
        return memorialType;
    }

    public String getName() {
        return name;
    }

    public String getOauthEmployeeId() {
        return oauthEmployeeId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPsId() {
        return psId;
    }

    public String getPsName() {
        return psName;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change this object.
     */
    public List<?> getReceivingAddressList() {
        return receivingAddressList;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    /**
     * Setters assign without checks, so a negative limit or an empty name is accepted as given;
     * Gson fills fields directly, so these run only when code calls them.
     */
    public void setAddrType(int addrType) {
        this.addrType = addrType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setApLimit(int apLimit) {
        this.apLimit = apLimit;
    }

    public void setApTotal(int apTotal) {
        this.apTotal = apTotal;
    }

    public void setApTotalIni(int apTotalIni) {
        this.apTotalIni = apTotalIni;
    }

    public void setArLimit(int arLimit) {
        this.arLimit = arLimit;
    }

    public void setArTotal(int arTotal) {
        this.arTotal = arTotal;
    }

    public void setArTotalIni(int arTotalIni) {
        this.arTotalIni = arTotalIni;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDefaultStaff(int defaultStaff) {
        this.defaultStaff = defaultStaff;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDisLimit(int disLimit) {
        this.disLimit = disLimit;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setGraduateDate(String graduateDate) {
        this.graduateDate = graduateDate;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setMemorialDay(String memorialDay) {
        this.memorialDay = memorialDay;
    }

    public void setMemorialType(String memorialType) {
        this.memorialType = memorialType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauthEmployeeId(String oauthEmployeeId) {
        this.oauthEmployeeId = oauthEmployeeId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public void setPsName(String psName) {
        this.psName = psName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getReceivingAddressList.
     */
    public void setReceivingAddressList(List<?> receivingAddressList) {
        this.receivingAddressList = receivingAddressList;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Any int is stored; nothing here limits status to a known set of codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * The class defines no equals, hashCode or toString of its own, so those come from BaseBean or
     * Object.
     */
    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

}
