/*
 * Holds an ip and a port as strings, plus eight more string fields named by short codes. All are
 * public and marked @Expose, so Gson reads and writes them.
 */
package com.welbelor.jdxs.bean.print;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class RenveMexBarcodeBean extends BaseBean {

    @Expose
    public String ip;
    @Expose
    public String port;
    @Expose
    public String cgrkd;
    @Expose
    public String cgthd;
    @Expose
    public String xsdd;
    @Expose
    public String xsckd;
    @Expose
    public String xsthd;
    @Expose
    public String dbd;
    @Expose
    public String kcpdd;
    @Expose
    public String ksjsd;

}
