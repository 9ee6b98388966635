/*
 * Builds a request with action GetFiles and Ver C1, whose FileName is taken from
 * BillTypes.billTypeName for the bill type code passed in.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import app.bill.BillTypes;

public class RenveMexTemplateRequest extends BaseBean {

    @Expose
    public String action = "GetFiles";
    @Expose
    public String Ver = "C1";
    @Expose
    public String FileName;

    public RenveMexTemplateRequest(int billType) {
        FileName = BillTypes.billTypeName(billType);
    }

}
