/*
 * Holds the filter for one client's product sales query, fetches the list, totals sales and
 * amounts, and keeps the list in the current sort order. The fragment changes filterParams through
 * the setters, and each load sends a copy of it. Before Collections.sort runs, every bean is given
 * the current sort type in sortTag, and sorting uses the beans' natural ordering. Results and
 * totals are published through three LiveData values.
 */
package app.dradaria;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.CustomerStatsApi;
import app.listener.ValueConsumer;
import app.util.DateUtil;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.client.sale.ProductParams;
import com.welbelor.jdxs.bean.client.sale.SaleProductBean;

import java.util.Collections;
import java.util.List;

import net.ResultCallback;

public class DradaRiaViewModel extends AndroidViewModel {

    private final CustomerStatsApi saleRepository;
    private final ProductParams filterParams;
    private final MutableLiveData<List<SaleProductBean>> saleList;
    private final MutableLiveData<String> salesTotal;
    private final MutableLiveData<String> amountTotal;
    private int sortType;

    LiveData<List<SaleProductBean>> getSaleList() {
        return saleList;
    }

    LiveData<String> getAmountTotal() {
        return amountTotal;
    }

    LiveData<String> getSalesTotal() {
        return salesTotal;
    }

    public DradaRiaViewModel(@NonNull Application application) {
        super(application);
        saleRepository = CustomerStatsApi.create();
        saleList = new MutableLiveData<>();
        saleList.setValue(null);
        salesTotal = new MutableLiveData<>();
        // Both totals stay "0" until a load returns a non-null list; a null result leaves the
        // previous totals in place.
        salesTotal.setValue("0");
        amountTotal = new MutableLiveData<>();
        amountTotal.setValue("0");
        filterParams = new ProductParams();
    }

    public ProductParams getFilterParams() {
        return filterParams;
    }

    public void setCustomer(String clientId, int sortType) {
        this.filterParams.customerId = clientId;
        this.sortType = sortType;
    }

    public void loadSaleList(ValueConsumer<String> callback) {
        // A copy of the filter is sent, not the live object that the setters keep changing.
        saleRepository.listProductSales(filterParams.copy(), new ResultCallback<List<SaleProductBean>>() {
            @Override
            public void onSuccess(List<SaleProductBean> value) {
                if (value != null) {
                    double sales = 0;
                    double amount = 0;
                    for (SaleProductBean bean : value) {
                        // Running totals are accumulated with DecimalMath.add2 rather than plain
                        // double addition.
                        sales = DecimalMath.add2(bean.sales, sales);
                        amount = DecimalMath.add2(bean.amount, amount);
                        // Each bean's saleDate text is parsed to milliseconds as it is totalled.
                        bean.saleDateMs = DateUtil.parseDateTimeMillis(bean.saleDate);
                        bean.sortTag = sortType;
                    }
                    salesTotal.setValue(DecimalMath.formatQuantity(sales));
                    amountTotal.setValue(DecimalMath.formatAmount(amount));
                    Collections.sort(value);
                }
                // A null result is posted as null, which the fragment shows as an empty list.
                saleList.setValue(value);
            }

            @Override
            public void onError(String message) {
                // Errors only go to callback, and the list and totals are left unchanged.
                callback.accept(message);
            }
        });
    }

    public void setDateRange(String dateBegin, String dateEnd) {
        filterParams.dateBegin = dateBegin;
        filterParams.dateEnd = dateEnd;
    }

    public void copyFilter(ProductParams params) {
        filterParams.productCategoryId = params.productCategoryId;
        filterParams.productId = params.productId;
        filterParams.productName = params.productName;
        filterParams.productCategoryName = params.productCategoryName;
    }

    /**
     * The loaded beans are re-tagged and sorted in place, and the same list is posted again so
     * observers redraw. With a null or empty list, only the stored sortType changes, and the next
     * load uses it.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        List<SaleProductBean> list = saleList.getValue();
        if (list != null && list.size() > 0) {
            for (SaleProductBean bean : list) {
                bean.sortTag = sortType;
            }
            Collections.sort(list);
            saleList.setValue(list);
        }
    }
}
