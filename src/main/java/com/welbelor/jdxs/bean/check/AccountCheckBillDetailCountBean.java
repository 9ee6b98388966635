/*
 * Wraps one exposed ShareBean field, miniprogram, which Gson fills from the response.
 */
package com.welbelor.jdxs.bean.check;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;

public class AccountCheckBillDetailCountBean extends BaseBean {
    @Expose
    public ShareBean miniprogram;
}
