/*
 * Holds the query parameters, the loaded owed-product list and its total quantity. Setters write
 * the customer, date range and product filter into one ProductParams. loadProducts sends
 * params.copy() to CustomerStatsApi; on success it stamps each item with its parsed sale time and
 * the current sort mode, sums lackQty into the total, then sorts and publishes the list.
 * setSortMode re-stamps and re-sorts the list already held, so changing the order needs no new
 * request.
 */
package app.statement;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbelor.jdxs.bean.client.sale.OweProductBean;
import com.welbelor.jdxs.bean.client.sale.ProductParams;

import java.util.Collections;
import java.util.List;

import app.api.CustomerStatsApi;
import app.listener.ValueConsumer;
import app.util.DateUtil;
import app.util.DecimalMath;

import net.ResultCallback;

public class OweProductViewModel extends AndroidViewModel {
    private final CustomerStatsApi repository;
    private final MutableLiveData<List<OweProductBean>> products;
    private final MutableLiveData<String> totalQty;
    private final ProductParams params;
    /**
     * Copied into each item's sortTag before Collections.sort orders the list by the items'
     * natural order.
     */
    private int sortMode;

    public OweProductViewModel(@NonNull Application application) {
        super(application);
        this.repository = CustomerStatsApi.create();
        products = new MutableLiveData<>();
        products.setValue(null);
        totalQty = new MutableLiveData<>();
        totalQty.setValue("0");
        params = new ProductParams();
    }

    LiveData<List<OweProductBean>> getProducts() {
        return this.products;
    }

    LiveData<String> getTotalQty() {
        return totalQty;
    }

    public ProductParams getParams() {
        return params;
    }

    public void setCustomerFilter(String customerId, int mode) {
        params.customerId = customerId;
        this.sortMode = mode;
    }

    public void loadProducts(ValueConsumer<String> reporter) {
        repository.listProductLack(params.copy(), new ResultCallback<List<OweProductBean>>() {
            @Override
            public void onSuccess(List<OweProductBean> values) {
                // The total changes only when a non-null list arrives; a null result keeps the
                // previous total while the published list becomes null.
                if (values != null) {
                    double amountSum = 0.0;
                    for (OweProductBean model : values) {
                        amountSum = DecimalMath.add2(model.lackQty, amountSum);
                        model.saleDateMs = DateUtil.parseDateTimeMillis(model.saleDate);
                        model.sortTag = sortMode;
                    }
                    totalQty.setValue(DecimalMath.formatQuantity(amountSum));
                    Collections.sort(values);
                }
                products.setValue(values);
            }

            @Override
            public void onError(String message) {
                // Errors go only to the reporter; products and totalQty keep their previous
                // values.
                reporter.accept(message);
            }
        });
    }

    public void setDateRange(String d1, String d2) {
        params.dateBegin = d1;
        params.dateEnd = d2;
    }

    public void setProductFilter(ProductParams filter) {
        params.productCategoryId = filter.productCategoryId;
        params.productId = filter.productId;
        params.productName = filter.productName;
        params.productCategoryName = filter.productCategoryName;
    }

    public void setSortMode(int mode) {
        sortMode = mode;
        // With nothing loaded yet, only sortMode is stored and the next loadProducts applies it.
        // The list is sorted in place and the same instance is set again so observers run once
        // more.
        List<OweProductBean> list = this.products.getValue();
        if (list != null && list.size() > 0) {
            for (OweProductBean model : list) {
                model.sortTag = mode;
            }
            Collections.sort(list);
            this.products.setValue(list);
        }
    }
}
