/*
 * Groups ConfigBean entries under one title, using public fields without @Expose.
 */
package com.welbelor.jdxs.bean.system;

import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.ArrayList;

public class ConfigGroupBean extends BaseBean {

    public ArrayList<ConfigBean> configList;
    public String title;

}
