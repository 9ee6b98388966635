/*
 * Logistics record holding the carrier code and name and the tracking number.
 */
package com.welbelor.jdxs.bean.logistics;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class LogisticsBean extends BaseBean {

    @Expose
    public String id;

    @Expose
    public String expressCompanyCode;//物流公司编号

    @Expose
    public String expressCompanyName;//物流公司名称

    @Expose
    public String expressNo;//物流单号

    /**
     * 是否没有物流单号，由 expressNo 是否为空决定
     */
    public boolean nullExpress;

    /**
     * Recomputed from expressNo on each call: TextUtils.isEmpty is true for both null and "", so
     * either counts as having no tracking number.
     */
    public boolean isNullExpress() {
        return TextUtils.isEmpty(expressNo);
    }
}
