/*
 * Loads the warehouse list once per loader, caches it as a map keyed by name, and shows it as a
 * pick menu that passes the chosen bean to consumer. The first call shows a loading dialog,
 * fetches the list and hides the dialog on success or error. It fills the cache only from a
 * non-empty list. An empty list shows a toast and leaves the cache null, so the next call fetches
 * again.
 */
package app.util;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.info.WarehouseBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.WarehouseListApi;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import net.ResultCallback;

/**
 * 仓库数据加载器
 */
public class WarehouseLoader {

    /**
     * Insertion-ordered by name; a repeated name keeps the last warehouse. null means nothing has
     * been loaded.
     */
    private Map<String, WarehouseBean> warehouseMap;

    private final WarehouseListApi repository;

    public WarehouseLoader() {
        repository = WarehouseListApi.getInstance();
    }

    public static WarehouseLoader create() {
        return new WarehouseLoader();
    }

    /**
     * showAll only matters on the call that builds the map; later calls reuse the cached map with
     * or without the extra entry.
     */
    public void loadWarehouses(Context context, boolean showAll, ValueConsumer<WarehouseBean> consumer) {
        if (warehouseMap == null) {
            DialogHelper.showLoadingText(context, repository.getRequestTag());
            repository.loadWarehouses(new ResultCallback<List<WarehouseBean>>() {
                @Override
                public void onSuccess(List<WarehouseBean> result) {
                    DialogHelper.hideLoading();
                    if (result != null && result.size() >= 1) {
                        warehouseMap = new LinkedHashMap<>();
                        if (showAll) {
                            // Put first with an empty WarehouseBean, so it heads the menu; a
                            // warehouse with the same name would replace it but keep the top
                            // position.
                            warehouseMap.put("全部", new WarehouseBean());
                        }
                        for (WarehouseBean warehouseBean : result) {
                            warehouseMap.put(warehouseBean.getName(), warehouseBean);
                        }
                        MenuDialog.showMapMenu(context, warehouseMap, consumer);
                    } else {
                        ToastDialog.showMessageRes(context, R.string.no_warehouse);
                    }
                }

                @Override
                public void onError(String message) {
                    DialogHelper.hideLoading();
                    ToastDialog.showMessage(context, message);
                }
            });
        } else {
            MenuDialog.showMapMenu(context, warehouseMap, consumer);
        }
    }
}
