/*
 * One bill line in a warehouse bill detail query. It holds an id, bill number, handler, quantity,
 * status, bill type, unit and a list of SkuEntity rows.
 */
package com.welbelor.jdxs.bean.warehouse.detail;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;

public class WarehouseBillDetailItem extends BaseBean {

    @Expose
    public String id;
    @Expose
    public String billNo;
    @Expose
    public String handler;
    @Expose
    public String qty;
    @Expose
    public int status;
    @Expose
    public int billType;
    @Expose
    public String unitName;
    @Expose
    public ArrayList<SkuEntity> skuList;

    public WarehouseBillDetailItem() {
    }

    /**
     * Builds a debug text of the fields, leaving out status. skuList prints through
     * ArrayList.toString, which gives "null" when the list is unset and each SkuEntity's own
     * toString otherwise.
     */
    @Override
    public String toString() {
        return "WarehouseBillDetailItem{" +
                "id='" + id + '\'' +
                ", billNo='" + billNo + '\'' +
                ", handler='" + handler + '\'' +
                ", billType=" + billType +
                ", qty='" + qty + '\'' +
                ", unitName='" + unitName + '\'' +
                ", skuList=" + skuList +
                '}';
    }
}
