/*
 * Holds the static actions behind two home-menu tiles: sharing an invite link through WeChat and
 * choosing a printer setup screen. shareApp fetches the link from ShareApi with a loading dialog
 * up, then builds the share text from stored config and user info.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.bean.system.UserInfo;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.print.bluetooth.setting.BluetoothSettingActivity;
import com.welbelor.jdxs.module.print.cloud.RenveMexSettingActivity;

import java.util.ArrayList;

import app.api.ShareApi;
import app.bill.WeChatShare;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.util.DialogHelper;

import net.ResultCallback;

public class MoreActions {

	public static void shareApp(Context context) {
		ShareApi shareApi = ShareApi.create();
		// The loading dialog is tagged with the request's tag and is hidden on both success and
		// error.
		DialogHelper.showLoadingText(context, shareApi.getRequestTag());
		shareApi.loadShareUrl(new ResultCallback<String>() {

			@Override
			public void onSuccess(String data) {
				DialogHelper.hideLoading();
				String scName = "";
				String scDescription = "";
				// Config is read only when a link came back; with an empty link the title falls
				// back to the default text.
				if (!TextUtils.isEmpty(data)) {
					ArrayList<ConfigBean> configBeans = SystemConfigData.getConfig();
					if (configBeans != null && configBeans.size() > 0) {
						for (ConfigBean bean: configBeans) {
							// Every entry is scanned, so if a field name repeats, the last value
							// wins.
							if ("scName".equals(bean.getFieldName())) {
								scName = bean.getValue();
							}
							if ("scDescription".equals(bean.getFieldName())) {
								scDescription = bean.getValue();
							}
						}
					}
				}

				// Without a configured name a fixed default title is used; otherwise the name
				// comes before the same invitation phrase.
				String title = TextUtils.isEmpty(scName) ? "精打细算c1，邀请您共同管理店铺" : scName+"，邀请您共同管理店铺";
				String description;
				UserInfo userInfo = SystemConfigData.getUserInfo();
				// Builds three lines: WeChat ID, phone number, then the description. A missing
				// value leaves only its label on that line.
				StringBuilder builder = new StringBuilder();
				builder.append("微信号：");
				if (userInfo != null && !TextUtils.isEmpty(userInfo.getWeixin())) {
					builder.append(userInfo.getWeixin());
				}
				builder.append("\n");
				builder.append("电话：");
				if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
					builder.append(userInfo.getPhone());
				}
				builder.append("\n");
				builder.append(scDescription);
				description = builder.toString();
				// Appends a versionCode parameter from the double 0.01, which concatenates as
				// "0.01"; the leading '&' expects the link to already carry a query string.
				String webpageUrl = data+"&versionCode="+0.01;
				WeChatShare.shareWebpage(title, description, webpageUrl);
			}

			@Override
			public void onError(String message) {
				DialogHelper.hideLoading();
				ToastDialog.showMessage(context, message);
			}
		});
	}


	private static void onPrintTypeChosen(@NonNull Context context, Integer i) {
		// Index 0 opens RenveMexSettingActivity and 1 opens BluetoothSettingActivity, by position
		// in R.array.print_type; any other index does nothing.
		switch (i) {
			case 0:
				RenveMexSettingActivity.open(context);
				break;
			case 1:
				BluetoothSettingActivity.open(context);
				break;
		}
	}

	public static void showPrintTypeDialog(@NonNull Context context) {
		MenuDialog.showMenuByIndex(context, R.array.print_type, i -> onPrintTypeChosen(context, i));
	}

}
