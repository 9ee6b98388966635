/*
 * Carries a share-send request: an int type, an id, and the target phone numbers in one string.
 */
package com.welbelor.jdxs.bean.weixin;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ShareSendBean extends BaseBean {
    @Expose
    public int type;
    @Expose
    public String id;
    // 手机号
    @Expose
    public String toPhones;
}
