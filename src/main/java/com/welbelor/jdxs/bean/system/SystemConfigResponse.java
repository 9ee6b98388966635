/*
 * Fixes ResponseBean's type argument to SystemBean in a named concrete class.
 */
package com.welbelor.jdxs.bean.system;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class SystemConfigResponse extends ResponseBean<SystemBean> {
}
