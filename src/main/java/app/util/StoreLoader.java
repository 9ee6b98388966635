/*
 * Fetches the store list once per loader instance and shows it as a menu keyed by store name,
 * passing the chosen store to a consumer. The first call shows a loading dialog and calls ShopApi.
 * Later calls reuse the cached map and open the menu straight away.
 */
package app.util;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.StoreBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.ShopApi;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import net.ResultCallback;

/**
 * 店铺加载器
 */
public class StoreLoader {
    private final ShopApi repository;
    private Map<String, StoreBean> storeMap;


    private StoreLoader() {
        repository = ShopApi.create();
    }


    public static StoreLoader create() {
        return new StoreLoader();
    }


    public void loadStores(final Context context, final ValueConsumer<StoreBean> callback) {
        if (storeMap == null) {
            // The request tag from ShopApi is passed as the loading text.
            DialogHelper.showLoadingText(context, repository.getRequestTag());

            repository.getStoreList(new ResultCallback<List<StoreBean>>() {
                @Override
                public void onSuccess(List<StoreBean> list) {
                    DialogHelper.hideLoading();

                    // 更新数据
                    storeMap = new LinkedHashMap<>();

                    if (list != null && list.size() >= 1) {
                        // 显示菜单
                        for(StoreBean store : list) {
                            // LinkedHashMap keeps the server's order. Stores sharing a name
                            // collapse into one entry holding the later store.
                            storeMap.put(store.getStoreName(), store);
                        }
                        MenuDialog.showMapMenu(context, storeMap, callback);
                    } else {
                        ToastDialog.showMessageRes(context, R.string.no_shop);
                    }
                    
                }

                @Override
                public void onError(String errorMessage) {
                    // storeMap stays null on error, so the next call fetches again.
                    DialogHelper.hideLoading();

                    ToastDialog.showMessage(context, errorMessage);
                }
            });
        } else {
            MenuDialog.showMapMenu(context, storeMap, callback);
        }
    }

}
