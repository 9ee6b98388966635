/*
 * One login company entry, pairing a userId with a companyName.
 */
package com.welbelor.jdxs.bean.login;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

public class LoginCompanyBean extends BaseBean {
    @Expose
    public String userId;

    @Expose
    public String companyName;
}
