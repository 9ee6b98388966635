/*
 * Loads pages of done inventory records for a bill, reshapes each product for display and
 * publishes a statistic alongside the list. fetchPage uses the base list view model's request and
 * service, publishes the statistic first, then passes the response to the base onSuccess.
 * Separately, loadBills fetches the bill's records through InventoryRecordApi using the bill id
 * stored in the shared request params, and shows a loading text while it runs. The fragment reads
 * and replaces those params through getCurrentParams, setParams and setBillId.
 */
package inventory;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.InventoryApi;
import app.api.InventoryRecordApi;
import app.base.BaseListViewModel;
import app.util.DialogHelper;

import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.inventory.InventoryBillBean;
import com.welbelor.jdxs.bean.inventory.InventoryDoneParams;
import com.welbelor.jdxs.bean.inventory.InventoryDoneProduct;
import com.welbelor.jdxs.bean.inventory.InventoryDoneStatisticBean;
import com.welbelor.jdxs.bean.response.ResponseStatisticListBean;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.util.ArrayList;
import java.util.List;

import net.ResultCallback;

public class InventoryDoneViewModel extends BaseListViewModel<InventoryDoneProduct,
        InventoryApi, InventoryDoneParams> {

    /**
     * Starts with an empty bean so observers get a non-null statistic before any load.
     */
    private final MutableLiveData<InventoryDoneStatisticBean> statistic;

    private final InventoryRecordApi repository;

    public InventoryDoneViewModel(Application application) {
        super(application);
        statistic = new MutableLiveData<>();
        statistic.setValue(new InventoryDoneStatisticBean());
        repository = InventoryRecordApi.getInstance();
    }

    @Override
    protected void fetchPage() {
        service.loadDoneRecords(request,
                new ResultCallback<ResponseStatisticListBean<InventoryDoneStatisticBean
                        , InventoryDoneProduct>>() {
                    @Override
                    public void onSuccess(
                            ResponseStatisticListBean<InventoryDoneStatisticBean,
                                    InventoryDoneProduct> bean) {
                        InventoryDoneStatisticBean s = null;
                        // The statistic falls back to an empty bean so observers never receive
                        // null; a null bean yields no list below.
                        if (bean != null) {
                            s = bean.getStatistic();
                        }
                        if (s == null) {
                            s = new InventoryDoneStatisticBean();
                        }
                        statistic.setValue(s);
                        List<InventoryDoneProduct> inventoryDoneProductList =
                                bean != null ? bean.getList() : null;
                        if (inventoryDoneProductList != null && inventoryDoneProductList.size() > 0) {
                            for (final InventoryDoneProduct product :
                                    inventoryDoneProductList) {
                                List<String> skuNames = product.skuNames;
                                // A product with sku names is marked as sku and titled with the
                                // names joined by slashes, so Red and XL give Red/XL.
                                if (skuNames != null && skuNames.size() > 0) {
                                    product.isSku = true;
                                    StringBuilder sb = new StringBuilder();
                                    for (String skuName : skuNames) {
                                        sb.append(skuName);
                                        sb.append("/");
                                    }
                                    if (sb.length() > 0) {
                                        // Removes the slash appended after the last name.
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                    product.skuTitle = sb.toString();
                                }
                                // Runs after the sku step, so isSku and skuTitle are already set.
                                // Every batch of a batched product is marked selected. Sku
                                // products copy their title to each batch, while other products
                                // clear each batch's sku stock list.
                                if (product.batch) {
                                    List<BatchBean> batchBeans = product.batchList;
                                    if (batchBeans != null
                                            && batchBeans.size() > 0) {
                                        for (BatchBean batchBean :
                                                batchBeans) {
                                            batchBean.isSelected = true;
                                            if (product.isSku) {
                                                batchBean.skuTitle = product.skuTitle;
                                            } else {
                                                batchBean.setSkuMarginStockList(null);
                                            }
                                        }
                                    }
                                } else {
                                    // A product without batches but with a sku list becomes a
                                    // batched product with one new batch holding all its skus. Its
                                    // row then shows them through the same nested batch and sku
                                    // lists, and the fragment can select it.
                                    final List<SkuEntity> skuEntities = product.skuList;
                                    if (skuEntities != null && skuEntities.size() > 0) {
                                        product.batch = true;
                                        product.batchList = new ArrayList<>();
                                        BatchBean batchBean = new BatchBean();
                                        batchBean.skuTitle = product.skuTitle;
                                        batchBean.setSkuMarginStockList(skuEntities);
                                        product.batchList.add(batchBean);
                                    }
                                }
                            }
                        }
                        // The reshaped products go to the base class; bean may still be null at
                        // this point.
                        InventoryDoneViewModel.this.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        InventoryDoneViewModel.this.onError(message);
                    }
                });
    }

    public InventoryDoneParams getCurrentParams() {
        return request.getParams();
    }

    public LiveData<InventoryDoneStatisticBean> getStatistic() {
        return statistic;
    }

    @Override
    protected InventoryDoneParams createParams() {
        return new InventoryDoneParams();
    }

    @Override
    protected InventoryApi createService() {
        return InventoryApi.getInstance();
    }

    public void setBillId(String billId) {
        // Changes the params object already on the request and sets it back, so other params such
        // as the search value are kept.
        final InventoryDoneParams params = request.getParams();
        params.billId = billId;
        request.setParams(params);
    }

    public void loadBills(Context context,
            final ResultCallback<List<InventoryBillBean>> resultCallback) {
        // The loading text is tied to the repository's request tag and is hidden on both outcomes
        // before the caller's callback runs.
        DialogHelper.showLoadingText(context, repository.getRequestTag());
        final InventoryDoneParams params = request.getParams();
        repository.loadRecordsByBill(params.billId, new ResultCallback<List<InventoryBillBean>>() {
            @Override
            public void onSuccess(List<InventoryBillBean> result) {
                DialogHelper.hideLoading();
                resultCallback.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                resultCallback.onError(message);
            }
        });
    }

    /**
     * Replaces the request params; the fragment passes the same object it got from
     * getCurrentParams, with the search value changed.
     */
    public void setParams(InventoryDoneParams params) {
        request.setParams(params);
    }
}
