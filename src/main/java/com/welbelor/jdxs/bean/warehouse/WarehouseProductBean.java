/*
 * Describes one product's stock line in a warehouse query. It holds identifiers, stock and
 * openable stock, a cost price and several price tiers, each with a matching total field, plus a
 * barcode and an image address. Every field carries @Expose, so Gson reads all of them.
 */
package com.welbelor.jdxs.bean.warehouse;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * Stock, prices and totals are Strings, so Gson passes JSON numbers through as text and no
 * arithmetic happens here. sku and batch are booleans that read as false when their key is absent.
 */
public class WarehouseProductBean extends BaseBean {


        //商品ID
        @Expose
        public String productId;
        //商品名称
        @Expose
        public String productName;
        //库存
        @Expose
        public String stock;
        //商品单位
        @Expose
        public String unitName;
        //成本价
        @Expose
        public String costPrice;
        //成本价合计
        @Expose
        public String costPriceAmount;
        //条码
        @Expose
        public String barcode;
        //规格
        @Expose
        public boolean sku;
        //缺货
        @Expose
        public String lackQty;
        //批次
        @Expose
      public boolean    batch;
        //可开单
        @Expose
        public String openableStock;
        //参考零售价
        @Expose
        public String referRetailPrice;
        //参考零售价合计
        @Expose
      public String referRetailPriceAmount;
        //普通客户价
        @Expose
        public String generalCustomerPrice;
        //普通客户价合计
        @Expose
      public String generalCustomerPriceAmount;
        //重要客户价
        @Expose
        public String importantCustomerPrice;
        //重要客户价合计
        @Expose
      public String importantCustomerPriceAmount;
        //微信客户价
        @Expose
        public String weixinCustomerPrice;
        //微信客户价合计
        @Expose
      public String weixinCustomerPriceAmount;
        //商品图片地址
        @Expose
      public String imageUrl;

    public WarehouseProductBean() {
    }

}
