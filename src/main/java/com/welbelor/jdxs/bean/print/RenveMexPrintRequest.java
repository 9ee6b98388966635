/*
 * Builds a print request with defaults Action Print, empty Url, Ver C1 and SaveData false;
 * FileName and the DataSet bill are set by callers.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RenveMexPrintRequest extends BaseBean {

    @Expose
    public String Action = "Print";
    @Expose
    public String Url = "";
    @Expose
    public String Ver = "C1";
    @Expose
    public String FileName;
    @Expose
    public boolean SaveData = false;
    @Expose
    public RenveMexBillBean DataSet;

}
