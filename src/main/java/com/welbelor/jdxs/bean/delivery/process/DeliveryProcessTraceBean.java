/*
 * One tracking event: station text, time and remark, with a helper that formats the time for
 * display.
 */
package com.welbelor.jdxs.bean.delivery.process;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.util.DateUtil;

public class DeliveryProcessTraceBean extends BaseBean {

    @Expose
    public String acceptStation;
    @Expose
    public String acceptTime;
    @Expose
    public String remark;

    public int type;
    
    /**
     * Only text of exactly 19 characters reaches DateUtil.parseDateTimeMillis; any other length,
     * or null, gives "". The result puts month-day above the time of day.
     */
    public String makeTime() {
        if (TextUtils.isEmpty(acceptTime) || acceptTime.length() != 19) {
            return "";
        }
        long timeMillis = DateUtil.parseDateTimeMillis(acceptTime);
        return DateUtil.formatMonthDay(timeMillis) + "\n" + DateUtil.formatTime(timeMillis);
    }
}
