/*
 * Fetches the express company list once per loader, caches it in a map keyed by company name, and
 * serves later calls from that cache. Both public methods follow the same path when the map is
 * null. They show a loading dialog tagged with the repository's request tag and request the list.
 * They hide the dialog on success or error and build the map only from a non-empty list. An empty
 * list shows a toast and leaves the map null, so the next call fetches again. One method resolves
 * a shipper code to a name; the other shows a pick menu.
 */
package app.util;

import android.content.Context;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.express.ExpressCompanyBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.ExpressCompanyRepository;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import net.ResultCallback;

/**
 * 快递公司数据加载器
 */
public class ExpressCompanyLoader {

    /**
     * Keyed by shipperName in the order the list arrived; a repeated name keeps the last company
     * in the first position. null means nothing has been loaded yet.
     */
    private Map<String, ExpressCompanyBean> companyMap;

    private final ExpressCompanyRepository repository;

    public ExpressCompanyLoader() {
        repository = ExpressCompanyRepository.create();
    }

    public static ExpressCompanyLoader create() {
        return new ExpressCompanyLoader();
    }

    /**
     * Scans every cached company and calls consumer with shipperName for each one whose
     * shipperCode equals the given code. The consumer may therefore run zero times when nothing
     * matches, or more than once when codes repeat.
     */
    public void getShipperName(Context context, String shipperCode, ValueConsumer<String> consumer) {
        if (companyMap != null) {
            companyMap.forEach((s, bean) -> {
                String shipperBeanCode = bean.shipperCode;
                if (shipperCode.equals(shipperBeanCode)){
                    consumer.accept(bean.shipperName);
                }
            });
        } else {
            DialogHelper.showLoadingText(context, repository.getRequestTag());
            repository.getExpressCompanies(new ResultCallback<List<ExpressCompanyBean>>() {
                @Override
                public void onSuccess(List<ExpressCompanyBean> result) {
                    DialogHelper.hideLoading();
                    if (result != null && result.size() >= 1) {
                        companyMap = new LinkedHashMap<>();
                        for (ExpressCompanyBean company : result) {
                            companyMap.put(company.shipperName, company);
                        }
                        // Same match scan as the cached branch, run only after the map has been
                        // filled, so the first lookup and later ones give the same result.
                        companyMap.forEach((s, bean) -> {

                            String shipperBeanCode = bean.shipperCode;

                            if (shipperCode.equals(shipperBeanCode)){
                                consumer.accept(bean.shipperName);
                            }
                        });
                    } else {
                        ToastDialog.showMessageRes(context, R.string.no_express_company);
                    }
                }

                @Override
                public void onError(String message) {
                    DialogHelper.hideLoading();
                    ToastDialog.showMessage(context, message);
                }
            });
        }
    }

    /**
     * Shows the company map as a menu and passes the chosen bean to consumer; the network is used
     * only while the map is still null.
     */
    public void loadExpressCompanies(Context context, ValueConsumer<ExpressCompanyBean> consumer) {
        if (companyMap == null) {
            DialogHelper.showLoadingText(context, repository.getRequestTag());
            repository.getExpressCompanies(new ResultCallback<List<ExpressCompanyBean>>() {
                @Override
                public void onSuccess(List<ExpressCompanyBean> result) {
                    DialogHelper.hideLoading();
                    if (result != null && result.size() >= 1) {
                        companyMap = new LinkedHashMap<>();
                        for (ExpressCompanyBean company : result) {
                            companyMap.put(company.shipperName, company);
                        }
                        MenuDialog.showMapMenu(context, companyMap, consumer);
                    } else {
                        ToastDialog.showMessageRes(context, R.string.no_express_company);
                    }
                }

                @Override
                public void onError(String message) {
                    DialogHelper.hideLoading();
                    ToastDialog.showMessage(context, message);
                }
            });
        } else {
            MenuDialog.showMapMenu(context, companyMap, consumer);
        }
    }
}
