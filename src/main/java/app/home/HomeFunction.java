/*
 * Lists each home-menu function as an enum constant carrying its group heading, title, icon, an
 * optional menu-permission code and an optional target activity. HomeFragment walks the constants
 * in declaration order, drops those whose code the user lacks, and groups the rest by group
 * heading, while MoreTabAdapter binds each constant to a tile. A tap opens the activity class when
 * one is set; otherwise HomeFragment picks an action by the constant itself.
 */
package app.home;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackBuyActivity;
import com.welbelor.jdxs.module.bill.back.bill.BillBackSaleActivity;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.check.list.AccountCheckListActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.delivery.management.DeliveryManageActivity;
import com.welbelor.jdxs.module.inventory.InventoryActivity;
import com.welbelor.jdxs.module.other.OtherActivity;
import com.welbelor.jdxs.module.setting.SettingActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GeneralCostBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.GetMoneyBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.MoneyCostBillActivity;
import com.welbelor.jdxs.module.settlement.create.activity.PayMoneyBillActivity;
import com.welbelor.jdxs.module.transfer.TransferActivity;
import com.welbelor.jdxs.module.warehouse.WarehouseActivity;

import app.capture.CaptureHandler;

/**
 * Constant order sets display order: a group appears where its first constant is declared, and its
 * tiles follow declaration order. setting01, setting04, setting06, data01 and data02 are matched
 * by name in the switch in HomeFragment.onIndexedItem.
 */
public enum HomeFunction {

	// 报表查询
	report01(++CaptureHandler.counter, R.string.report, R.string.sale_status, R.drawable.ic_sale_status, null, null),
	/**
	 * With both a code and a class, the tile needs menu permission 200310 and a tap opens
	 * WarehouseActivity directly.
	 */
	report02(++CaptureHandler.counter, R.string.report, R.string.product_storage, R.drawable.ic_product_storage, "200310", WarehouseActivity.class),
	report03(++CaptureHandler.counter, R.string.report, R.string.profits, R.drawable.ic_profits, null, null),
	report04(++CaptureHandler.counter, R.string.report, R.string.analysis, R.drawable.ic_analysis, null, null),
	report05(++CaptureHandler.counter, R.string.report, R.string.money_list, R.drawable.ic_money_list, null, null),
	report06(++CaptureHandler.counter, R.string.report, R.string.sale_top, R.drawable.ic_sale_top, null, null),
	report07(++CaptureHandler.counter, R.string.report, R.string.transfer_manage, R.drawable.ic_transfer_manage, "400344", TransferActivity.class),
	report08(++CaptureHandler.counter, R.string.report, R.string.call_police, R.drawable.ic_call_police, null, null),
	report09(++CaptureHandler.counter, R.string.report, R.string.sale_report, R.drawable.ic_sale_report, null, null),
	report10(++CaptureHandler.counter, R.string.report, R.string.buy_report, R.drawable.ic_buy_report, null, null),
	report11(++CaptureHandler.counter, R.string.report, R.string.accounts_receivable_and_accounts_payable, R.drawable.ic_accounts_receivable_and_accounts_payable, null, null),
	report12(++CaptureHandler.counter, R.string.report, R.string.delivery_management, R.drawable.ic_delivery_management, "400301", DeliveryManageActivity.class),
	report13(++CaptureHandler.counter, R.string.report, R.string.account_check_search, R.drawable.ic_search_reconciliation, "400491", AccountCheckListActivity.class),


	// 单据
	bill01(++CaptureHandler.counter, R.string.bill, R.string.bill_buy, R.drawable.ic_bill_buy, "40022000", BillBuyActivity.class),
	bill02(++CaptureHandler.counter, R.string.bill, R.string.bill_sale, R.drawable.ic_bill_sale, "40011000", BillSaleActivity.class),
	bill03(++CaptureHandler.counter, R.string.bill, R.string.back_buy, R.drawable.ic_back_buy, "40022100", BillBackBuyActivity.class),
	bill04(++CaptureHandler.counter, R.string.bill, R.string.back_sale, R.drawable.ic_back_sale, "40011100", BillBackSaleActivity.class),
	bill05(++CaptureHandler.counter, R.string.bill, R.string.get_money_bill, R.drawable.ic_get_money_bill, "40041503", GetMoneyBillActivity.class),
	bill06(++CaptureHandler.counter, R.string.bill, R.string.pay_money_bill, R.drawable.ic_pay_money_bill, "40042303", PayMoneyBillActivity.class),
	bill07(++CaptureHandler.counter, R.string.bill, R.string.general_cost, R.drawable.ic_general_cost, "40043103", GeneralCostBillActivity.class),
	bill08(++CaptureHandler.counter, R.string.bill, R.string.money_cost, R.drawable.ic_money_cost, "40046003", MoneyCostBillActivity.class),
	bill09(++CaptureHandler.counter, R.string.bill, R.string.inventory_bill, R.drawable.ic_inventory_bill, "40035000", InventoryActivity.class),
	bill10(++CaptureHandler.counter, R.string.bill, R.string.bill_transfer, R.drawable.ic_bill_transfer, "40034400", BillTransferActivity.class),
	bill11(++CaptureHandler.counter, R.string.bill, R.string.delivery_bill, R.drawable.ic_delivery_bill, "40030100", DeliveryActivity.class),
	/**
	 * bill12 is permission-gated but has no activity and no case in HomeFragment's switch, so a
	 * tap shows the wait message.
	 */
	bill12(++CaptureHandler.counter, R.string.bill, R.string.account_checking, R.drawable.ic_account_checking, "100303", null),


	// 数据中心
	data01(++CaptureHandler.counter, R.string.data, R.string.product_data, R.drawable.ic_product_data, null, null),
	data02(++CaptureHandler.counter, R.string.data, R.string.client_name, R.drawable.ic_client_name, null, null),
	data03(++CaptureHandler.counter, R.string.data, R.string.staff_management, R.drawable.ic_staff_management, null, null),


	// 设置
	setting01(++CaptureHandler.counter, R.string.setting, R.string.print_setting, R.drawable.ic_print_setting, null, null),
	setting02(++CaptureHandler.counter, R.string.setting, R.string.permission_management, R.drawable.ic_permission_management, null, null),
	setting03(++CaptureHandler.counter, R.string.setting, R.string.system_config, R.drawable.ic_system_config, "500100", SettingActivity.class),
	setting04(++CaptureHandler.counter, R.string.setting, R.string.invite_employee, R.drawable.ic_invite_employee, null, null),
	setting05(++CaptureHandler.counter, R.string.setting, R.string.other, R.drawable.ic_other, "600300", OtherActivity.class),
	setting06(++CaptureHandler.counter, R.string.setting, R.string.customer_service, R.drawable.ic_customer_service, null, null);

	/**
	 * String resource used as the grouping key in HomeFragment and resolved there to the group's
	 * heading text.
	 */
	private int groupRes;
	private int titleRes;
	private int iconRes;
	/**
	 * Null means no permission check; otherwise the code is passed to
	 * MenuPermissionHolder.hasMenu.
	 */
	private String permissionCode;
	/**
	 * Null sends taps to the switch in HomeFragment instead of starting an activity.
	 */
	private Class<? extends ContainerActivity> activityClass;

	HomeFunction(int order, @StringRes int groupRes, @StringRes int titleRes, @DrawableRes int iconRes,
			String permissionCode, Class<? extends ContainerActivity> clazz) {
		this.groupRes = groupRes;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.permissionCode = permissionCode;
		this.activityClass = clazz;
	}

	public Class<? extends ContainerActivity> getActivityClass() {
		return activityClass;
	}

	public int getGroupRes() {
		return groupRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public String getPermissionCode() {
		return permissionCode;
	}
}
