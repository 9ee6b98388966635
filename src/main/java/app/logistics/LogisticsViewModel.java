/*
 * Holds the rows for the logistics screen and calls the express company service.
 * loadExpressCompanies fetches the company list, builds a name-to-company map for the picker and a
 * code-to-name map, then splits the incoming bean's comma-separated express numbers and company
 * codes into one row per pair. submitLogistics does the reverse, joining complete rows into one
 * bean with comma-separated fields and the stored bill id. loadExpressCompanies must run first,
 * since it sets billId and the company map.
 */
package app.logistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.express.ExpressCompanyBean;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.ExpressCompanyRepository;
import app.dialog.ToastDialog;
import app.listener.ValueConsumer;
import app.util.DialogHelper;
import app.util.ListUtils;
import net.ResultCallback;

public class LogisticsViewModel extends AndroidViewModel {

    /**
     * Keyed by shipperName, so a later company with the same name replaces an earlier one; null
     * until a non-empty list loads.
     */
    private Map<String, ExpressCompanyBean> expressCompanyMap;
    private final MediatorLiveData<List<LogisticsBean>> logisticsList = new MediatorLiveData<>();
    private final ExpressCompanyRepository logisticsRepository;
    private String billId;

    public LogisticsViewModel(Application application) {
        super(application);
        // Starts with a null list until parseExpressNos or setLogisticsList supplies rows.
        this.logisticsList.setValue(null);
        logisticsRepository = ExpressCompanyRepository.create();
    }

    private void parseExpressNos(Map<String, String> codeNameMap, LogisticsBean logisticsBean) {
        List<LogisticsBean> resultList = new ArrayList<>();
        String expressNo = logisticsBean.expressNo;
        String expressCode = logisticsBean.expressCompanyCode;

        // Both fields must be non-empty and split into the same count. Example: numbers "A1,B2"
        // with codes "SF,ZT" give two rows; with codes "SF" alone the counts differ and only one
        // blank row results.
        if (!TextUtils.isEmpty(expressNo) && !TextUtils.isEmpty(expressCode)) {
            String[] numbers = expressNo.split(",");
            String[] codes = expressCode.split(",");

            if (numbers.length == codes.length) {
                for (int i = 0; i < numbers.length; ++i) {
                    LogisticsBean tempLogistics = new LogisticsBean();
                    tempLogistics.expressNo = numbers[i];
                    tempLogistics.expressCompanyCode = codes[i];
                    // A code that is not in the company list leaves the row's name null.
                    tempLogistics.expressCompanyName = codeNameMap.get(tempLogistics.expressCompanyCode);

                    resultList.add(tempLogistics);
                }
            }
        }

        // Guarantees at least one row, so the screen always has a row to edit.
        if (resultList.size() < 1) {
            resultList.add(new LogisticsBean());
        }

        logisticsList.setValue(resultList);
    }

    public Map<String, ExpressCompanyBean> getExpressCompanyMap() {
        return expressCompanyMap;
    }

    LiveData<List<LogisticsBean>> getLogisticsList() {
        return logisticsList;
    }

    public void loadExpressCompanies(Context context, LogisticsBean logisticsBean) {
        this.billId = logisticsBean.id;

        DialogHelper.showLoadingText(context, logisticsRepository.getRequestTag());
        logisticsRepository.getExpressCompanies(new ResultCallback<List<ExpressCompanyBean>>() {
            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(context, msg);
            }

            @Override
            public void onSuccess(List<ExpressCompanyBean> beans) {
                DialogHelper.hideLoading();

                // A null or empty list keeps the previous map and rows and only shows the
                // no_express_company message.
                if (beans == null || beans.size() < 1) {
                    ToastDialog.showMessageRes(context, R.string.no_express_company);
                    return;
                }

                expressCompanyMap = new LinkedHashMap<>();
                Map<String, String> codeNameMap = new LinkedHashMap<>();
                for (ExpressCompanyBean company : beans) {
                    codeNameMap.put(company.shipperCode, company.shipperName);
                    expressCompanyMap.put(company.shipperName, company);
                }

                parseExpressNos(codeNameMap, logisticsBean);
            }
        });
    }

    public void submitLogistics(Context context, List<LogisticsBean> beans,
                                ValueConsumer<LogisticsBean> onSuccess) {
        if (ListUtils.isNotEmpty(beans)) {
            LogisticsBean submitBean = new LogisticsBean();

            StringBuilder expressNo = new StringBuilder();
            StringBuilder code = new StringBuilder();
            for (LogisticsBean logistics : beans) {
                String tempExpressNo = logistics.expressNo;
                String tempCode = logistics.expressCompanyCode;
                // Rows missing a number or a company code are left out. Example: rows (A1, SF),
                // (blank, ZT), (B2, YT) give "A1,B2" and "SF,YT".
                if (TextUtils.isEmpty(tempExpressNo)
                        || TextUtils.isEmpty(tempCode)) {
                    continue;
                }
                expressNo.append(tempExpressNo).append(",");
                code.append(tempCode).append(",");
            }

            // Drops the trailing comma; both builders grow together, so when every row was skipped
            // both stay empty and empty strings are sent.
            if (code.length() > 0 && expressNo.length() > 0) {
                code.deleteCharAt(code.length() - 1);
                expressNo.deleteCharAt(expressNo.length() - 1);
            }

            submitBean.expressNo = expressNo.toString();
            submitBean.expressCompanyCode = code.toString();
            // billId comes from the bean passed to loadExpressCompanies.
            submitBean.id = billId;

            DialogHelper.showLoadingText(context, logisticsRepository.getRequestTag());
            logisticsRepository.submitExpressNo(submitBean, new ResultCallback<String>() {
                @Override
                public void onSuccess(String list) {
                    DialogHelper.hideLoading();

                    // The caller gets the joined bean, not the server's reply string.
                    onSuccess.accept(submitBean);
                }

                @Override
                public void onError(String msg) {
                    DialogHelper.hideLoading();
                    ToastDialog.showMessage(context, msg);
                }
            });
        } else {
            ToastDialog.showMessage(context, "无可提交数据");
        }
    }

    public void setLogisticsList(List<LogisticsBean> list) {
        this.logisticsList.setValue(list);
    }
}
