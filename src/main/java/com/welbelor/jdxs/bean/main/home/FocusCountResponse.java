/*
 * Sets ResponseBean's payload type to one FocusCountBean for Gson parsing.
 */
package com.welbelor.jdxs.bean.main.home;

import com.welbelor.jdxs.bean.response.ResponseBean;

public class FocusCountResponse extends ResponseBean<FocusCountBean> {
}
