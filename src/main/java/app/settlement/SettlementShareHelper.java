/*
 * Offers sharing a settlement bill: either load its share info and pass it to
 * WeChatShare.shareMiniProgram, or open a multi-select customer list and send the bill to the
 * picked customers' phones. The second path finishes in a later onActivityResult, so the bill is
 * kept in the static selectedBill between showShareMenu and onShareResult. Every network call
 * shows a loading dialog tied to its request tag and hides it on both success and error.
 */
package app.settlement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.ShareApi;
import app.bill.WeChatShare;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.bean.weixin.ShareSendBean;
import com.welbelor.jdxs.module.info.CustomerActivity;

import net.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class SettlementShareHelper {
    /**
     * Set by each showShareMenu call that has a context and not cleared afterwards; onShareResult
     * sends for whatever bill it holds.
     */
    private static SettlementBillBean selectedBill;

    public static void showShareMenu(BaseFragment fragment,
                                     Context context, SettlementBillBean bill) {
        // Returning here leaves selectedBill at its previous value.
        if (context == null) {
            return;
        }
        selectedBill = bill;
        ArrayList<String> values = AppResources.getStringList(R.array.settlement_bill_share);
        // Drops the last menu entry for type 60 or a bill without a customerId, so the remaining
        // indexes still match the switch in handleShareChoice.
        if (bill.settlementType == 60 || TextUtils.isEmpty(bill.customerId)) {
            values.remove(values.size() - 1);
        }
        ValueConsumer<String> consumer = value
                -> handleShareChoice(values, context, bill, fragment, value);
        MenuDialog.showMenuList(context, values, consumer);
    }

    private static void handleShareChoice(ArrayList<String> values, Context context,
                                          SettlementBillBean bill,
                                          BaseFragment fragment, String value) {
        // Matched by label text; an unknown label gives -1 and nothing happens.
        int index = values.indexOf(value); // in same order as string-array
        switch (index) {
            case 0: // send wechat
                shareToWeixin(context, bill);
                break;
            case 1: // customer
                openCustomer(fragment, bill);
                break;
            default:
        }
    }

    private static void openCustomer(BaseFragment fragment, SettlementBillBean bill) {
        // Opens the customer list for the bill's customerId with the true flag; the picked list
        // comes back through the fragment's onActivityResult and then onShareResult.
        CustomerActivity.startWithMultiSelect(
                fragment, bill.customerId, true);
    }

    private static void shareToWeixin(Context context, SettlementBillBean bill) {
        // A new ShareApi is made per call, and its request tag is what ties the loading dialog to
        // this request.
        ShareApi service = ShareApi.create();
        DialogHelper.showLoadingText(context, service.getRequestTag());
        service.loadShareInfo(bill.id, bill.settlementType,
                new ResultCallback<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        DialogHelper.hideLoading();
                        WeChatShare.shareMiniProgram(shareBean);
                    }

                    @Override
                    public void onError(String message) {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(context, message);
                    }
                });
    }

    public static void onShareResult(BaseFragment fragment,
                                     int requestCode, int resultCode, Intent data) {
        Serializable serializable = fragment.getResultObject(
                requestCode, resultCode, data);
        if (serializable instanceof ListBean) {
            ListBean<ClientBean> clientListBean = (ListBean<ClientBean>) serializable;
            // A null or empty selection sends nothing.
            if (clientListBean.bean != null && clientListBean.bean.size() > 0) {
                StringBuilder toPhoneBuilder = new StringBuilder();
                // Joins non-empty phones with commas and skips empty ones. For "a", "" and "b" the
                // builder holds "a,b,", and the trailing comma is removed below to give "a,b". If
                // every phone is empty, toPhones is "" and the message is still sent.
                for (ClientBean client : clientListBean.bean) {
                    if (!TextUtils.isEmpty(client.getPhone())) {
                        toPhoneBuilder.append(client.getPhone());
                        toPhoneBuilder.append(",");
                    }
                }
                if (toPhoneBuilder.toString().endsWith(",")) {
                    toPhoneBuilder.deleteCharAt(toPhoneBuilder.length() - 1);
                }
                String toPhones = toPhoneBuilder.toString();
                // With no stored bill the picked phones are discarded.
                if (selectedBill != null) {
                    ShareSendBean shareSendBean = new ShareSendBean();
                    shareSendBean.toPhones = toPhones;
                    shareSendBean.id = selectedBill.id;
                    shareSendBean.type = selectedBill.settlementType;
                    ShareApi service = ShareApi.create();
                    DialogHelper.showLoadingText(fragment.getContext(), service.getRequestTag());
                    service.sendShareMessage(shareSendBean, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String message) {
                            DialogHelper.hideLoading();
                            ToastDialog.showMessage(fragment.getContext(), message);
                        }

                        @Override
                        public void onError(String message) {
                            DialogHelper.hideLoading();
                            ToastDialog.showMessage(fragment.getContext(), message);
                        }
                    });
                }
            }
        }
    }
}
