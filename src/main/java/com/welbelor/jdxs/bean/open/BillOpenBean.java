/*
 * Holds five public string fields for a bill (id, type, message number, status and user id), each
 * marked @Expose for Gson.
 */
package com.welbelor.jdxs.bean.open;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class BillOpenBean extends BaseBean {

    @Expose
    public String billId;
    @Expose
    public String billtype;
    @Expose
    public String messageNumber;
    @Expose
    public String status;
    @Expose
    public String userId;

}
