/*
 * Groups a list of PriceBean under one unitRate value and its display string. The constructor
 * stores the given list reference without copying it.
 */
package com.welbelor.jdxs.bean.product;

import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

public class PriceMapBean extends BaseBean {

    public String unitRateString;
    public String unitRate;
    public List<PriceBean> list;

    public PriceMapBean(String unitRateString, String unitRate,List<PriceBean> list) {
        this.unitRateString = unitRateString;
        this.unitRate = unitRate;
        this.list = list;
    }
}
