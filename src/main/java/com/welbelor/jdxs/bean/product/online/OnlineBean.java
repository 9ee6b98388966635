package com.welbelor.jdxs.bean.product.online;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

import java.util.List;

/**
 * Online (virtual) stock of a product and of each of its SKUs.
 */
public class OnlineBean extends BaseBean {

    @Expose
    public String productId;
    @Expose
    public String productName;
    @Expose
    public String skuName;
    /**
     * Quantities stay as the text the server sends; parse them before doing arithmetic.
     */
    @Expose
    public String qty;
    @Expose
    public String openableQty;
    @Expose
    public String virtualQty;
    @Expose
    public List<OnlineSkuBean> skuList;
}
