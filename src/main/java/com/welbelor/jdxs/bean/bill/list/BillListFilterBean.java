/*
 * A list filter screen keeps its state here: the inherited query fields, the display names of the
 * chosen warehouse, handler, customer and product, and a tag that picks between bill and order
 * mode. The constructor preselects the stored store as the warehouse. copy() turns the state into
 * the params object to send, switching to an order-specific params type when tag is 1.
 * getBillShowStatus gives the status label for the current mode and type.
 */
package com.welbelor.jdxs.bean.bill.list;

import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;

import app.util.GsonUtils;

public class BillListFilterBean extends BillListParams {

    public String warehouseName;

    public String handlerName;
    public String customerName;
    public String productName;

    /**
     * 用于区分当前数据源用于bill和Order
     */
    public int tag;

    /**
     * When SystemConfigData has a store, its id becomes the warehouse filter and its name the
     * label; otherwise both stay null.
     */
    public BillListFilterBean() {
        StoreBean store = SystemConfigData.getStore();
        if (store != null) {
            setWarehouseId(store.getSid());
            warehouseName = store.getSname();
        }
    }

    /**
     * 把当前数据关联过去
     */
    public BillListParams copy() {
        // A JSON round trip into the base class drops every field declared only here, such as the
        // display names and tag, and keeps the inherited query values.
        BillListParams params = GsonUtils.fromJson2(GsonUtils.toJsonShared(this), BillListParams.class);
        // If parsing yields null, a fresh BillListParams is used instead, so the result is never
        // null. Its dates are then reset to the initializer default.
        if (params == null) params = new BillListParams();
        // In order mode only the customer, dates, product, status and deleted flag are carried
        // over, and type is forced to 14. The warehouse, handler, delivery and clearing filters
        // are dropped.
        if (tag == 1) {
            BillListOrderFilterBean orderFilterBean = new BillListOrderFilterBean();
            orderFilterBean.setCustomerId(params.getCustomerId());
            orderFilterBean.setDateBegin(params.getDateBegin());
            orderFilterBean.setDateEnd(params.getDateEnd());
            orderFilterBean.setType(14);
            orderFilterBean.setProductId(params.getProductId());
            orderFilterBean.setStatus(params.getStatus());
            orderFilterBean.setDeleted(params.getDeleted());
            return orderFilterBean;
        }
        return params;
    }

    public String getBillShowStatus() {
        Integer s = getStatus();
        Boolean d = getDeleted();
        // With neither a status nor a deleted flag chosen, there is no label in either mode.
        if (null == s && null == d) return "";
        if (tag == 1) {
            // A null status is mapped to -1 so it reaches the default branch. For example, status
            // null with deleted true returns the voided label.
            if (s == null) s = -1;
            switch (s) {
                case 0:
                    return "待支付";
                case 1:
                    return "待确认";
                case 2:
                    return "待发货";
                case 3:
                    return "已发货";
                case 4:
                    return "已完成";
                default:
                    return Boolean.TRUE.equals(d) ? "已作废" : "";
            }
        } else {
            // Outside order mode the deleted flag is ignored, so a null status returns an empty
            // string even when deleted is set.
            if (s == null) return "";
            // For type 44, codes 0, 2, 3 and 4 have labels. For other types only 0 and 2 do, and
            // any unmatched code falls through to the final empty string.
            if (getType() == 44) {
                switch (s) {
                    case 0:
                        return "草稿";
                    case 2:
                        return "待出库";
                    case 3:
                        return "待入库";
                    case 4:
                        return "已完成";
                }
            } else {
                switch (s) {
                    case 0:
                        return "草稿";
                    case 2:
                        return "已过帐";
                }
            }
        }
        return "";
    }
}
