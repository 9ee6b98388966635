/*
 * Models a fan contact that is read from JSON and sorted by pinyin, and it can also stand in as a
 * letter header row. The exposed fields are read and written only through plain accessors. The
 * public fields isLatter and latter carry no @Expose, so Gson output filtered on that annotation
 * leaves them out. The no-argument constructor builds a data row. The String constructor builds a
 * header row that sets only the letter.
 */
package com.welbelor.jdxs.bean.fans;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.CollatorHelper;

public class FansBean extends BaseBean implements Comparable<FansBean> {

	public FansBean() {
	}

	@Expose
	private String addressBookId;

	@Expose
	private String addressBookName;

	@Expose
	private String avatar;

	@Expose
	private String createTime;

	@Expose
	private String customerId;

	@Expose
	private String customerName;

	/**
	 * Stays false when the JSON lacks this key, since Gson keeps the value the no-argument
	 * constructor leaves.
	 */
	@Expose
	private boolean followStatus;

	@Expose
	private String id;

	@Expose
	private String mobile;

	/**
	 * Stays 0 when the JSON lacks this key.
	 */
	@Expose
	private int newConcerns;

	@Expose
	private String nickName;

	@Expose
	private String pinyin;

	@Expose
	private String pinyinInitial;

	@Expose
	private String userId;

	@Expose
	private String weixinOpenId;

	/**
	 * True only for rows built by the String constructor; data rows keep the default false.
	 */
	public boolean isLatter;
	/**
	 * Letter a header row shows; stays null on data rows.
	 */
	public String latter;

	public String getAddressBookId() {
		return addressBookId;
	}

	public String getAddressBookName() {
		return addressBookName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public int getNewConcerns() {
		return newConcerns;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getPinyinInitial() {
		return pinyinInitial;
	}

	public String getUserId() {
		return userId;
	}

	public String getWeixinOpenId() {
		return weixinOpenId;
	}

	public boolean isFollowStatus() {
		return followStatus;
	}

	public void setAddressBookId(String addressBookId) {
		this.addressBookId = addressBookId;
	}

	public void setAddressBookName(String addressBookName) {
		this.addressBookName = addressBookName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setFollowStatus(boolean followStatus) {
		this.followStatus = followStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNewConcerns(int newConcerns) {
		this.newConcerns = newConcerns;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setPinyinInitial(String pinyinInitial) {
		this.pinyinInitial = pinyinInitial;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWeixinOpenId(String weixinOpenId) {
		this.weixinOpenId = weixinOpenId;
	}

	/**
	 * Header rows set no pinyin or other data field, so their place in a sort depends on how
	 * compareChinese handles a null pinyin.
	 */
	public FansBean(String latter) {
		isLatter = true;
		this.latter = latter;
	}

	/**
	 * Orders rows by pinyin alone through CollatorHelper.compareChinese, so sorting a list uses
	 * that helper's order and no other field breaks ties.
	 */
	@Override public int compareTo(FansBean fansBean) {
		return CollatorHelper.compareChinese(pinyin, fansBean.getPinyin());
	}
}
