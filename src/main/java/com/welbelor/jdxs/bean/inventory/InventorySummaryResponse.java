/*
 * Builds a locally generated page of ten inventory summary bills and hands it straight to the
 * caller's ResultCallback. No network call is made. The fields vary with the loop index, so the
 * list shows every quantity sign and both status values.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtil;

import net.ResultCallback;

import app.api2.RandomUtil;

public class InventorySummaryResponse extends ResponseBean<ResponseListBean<InventorySummaryBean>> {

    /**
     * The page is built and delivered through onSuccess before this method returns, on the
     * caller's thread.
     */
    public static void getInventoryList(ListRequest listRequest, ResultCallback<ResponseListBean<InventorySummaryBean>> callback) {

        ResponseListBean<InventorySummaryBean> responseBean = new ResponseListBean<>();
        // Reports page 1 of 1 total pages.
        responseBean.setCurrentPage(1);
        responseBean.setTotalPage(1);

        final List<InventorySummaryBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {

            InventorySummaryBean item = new InventorySummaryBean();
            item.billId = String.valueOf(1000 + i);
            item.billDate = DateUtil.today();
            // The number comes from the current time in milliseconds, so items built within the
            // same millisecond share a bill number.
            item.billNo = "M-I" + Calendar.getInstance().getTimeInMillis();
            item.comment = "单据备注，合并的时候才能添加";
            item.handler = "盘点人、盘点人";
            item.warehouseId = "116944747939106819";
            item.warehouseName = "四川成都高新库" + i;

            // The int cast drops the fraction, so money holds a whole number.
            item.money = (int) (RandomUtil.nextDouble() * 100);
            // Case 0 keeps the random value, case 1 negates it and case 2 zeroes it: i = 0, 3, 6,
            // 9 use case 0, i = 1, 4, 7 use case 1 and i = 2, 5, 8 get zero.
            switch (i % 3) {
                case 0:
                    item.quantity = (int) (RandomUtil.nextDouble() * 100);
                    break;
                case 1:
                    item.quantity = -(int) (RandomUtil.nextDouble() * 100);
                    break;
                case 2:

                    item.quantity = 0;
                    break;
            }

            // Even i gives status 1 and odd i gives status 2, for example i = 3 gives 3 % 2 + 1 =
            // 2.
            item.status = i % 2 + 1;
            list.add(item);
        }
        responseBean.setList(list);

        callback.onSuccess(responseBean);
    }
}
