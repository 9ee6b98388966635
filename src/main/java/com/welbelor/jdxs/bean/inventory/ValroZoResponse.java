/*
 * Builds a one-page sample made of ten product rows and a summary bill in memory. It then hands
 * the sample to the callback's onSuccess before returning, so the callback runs on the calling
 * thread.
 */
package com.welbelor.jdxs.bean.inventory;

import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

import app.api2.RandomUtil;

public class ValroZoResponse extends ResponseBean<ResponseStatisticListBean<ValroZoBillBean , ValroZoBean>> {

	/**
	 * Builds a local sample list and hands it to the callback.
	 */
	public void getValroZoList(
			ListRequest request , final ResultCallback<ResponseStatisticListBean<ValroZoBillBean , ValroZoBean>> callBack
	) {

		ResponseStatisticListBean<ValroZoBillBean , ValroZoBean> result = new ResponseStatisticListBean<>();

		// Marks this as page 1 of a single page.
		result.setCurrentPage(1);
		result.setTotalPage(1);

		List<ValroZoBean> list = new ArrayList<>();

		// Builds exactly ten rows, with productId running from "1000" to "1009".
		for (int i = 0; i < 10; i++) {
			ValroZoBean mergeBean = new ValroZoBean();
			mergeBean.productId = String.valueOf(1000 + i);
			mergeBean.productName = "商品名称" + i;
			// Scales a random double by 1000, takes the remainder mod 1000 and truncates to int;
			// an input of 0.4567 gives 456.7 and then "456".
			mergeBean.quantity = String.valueOf((int)((1000 * RandomUtil.nextDouble()) % 1000));
			mergeBean.unitName = "件";
			mergeBean.barcode = "116944747939106819";
			// stock shares the quantity string, so each row shows equal stock and quantity.
			mergeBean.stock = mergeBean.quantity;
			mergeBean.model = "型号" + i;
			mergeBean.standard = "规格" + i;
			list.add(mergeBean);
		}

		ValroZoBillBean billBean = new ValroZoBillBean();
		billBean.warehouseName = "仓库的名称";
		// The summary total is a fixed string and is not computed from the rows.
		billBean.quantity = "1855450";
		result.setStatistic(billBean);

		result.setList(list);

		// Only the success path exists here; onFailure is never called.
		callBack.onSuccess(result);
	}

}
