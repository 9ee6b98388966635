/*
 * Loads one product's stock report and exposes it as three LiveData values: the whole report, its
 * central warehouse list and its shop warehouse list. loadStock requests the report through
 * ProductReportApi. On success it publishes the report and each list that is not null; on failure
 * it passes the error text to the caller's consumer. Only LiveData types are returned from the
 * getters, so callers outside this class cannot set values through them.
 */
package product;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ProductReportApi;
import app.listener.ValueConsumer;

import com.welbelor.jdxs.bean.product.report.stock.ProductStockBean;
import com.welbelor.jdxs.bean.product.report.stock.ProductWarehouseBean;

import java.util.List;

import net.ResultCallback;

public class ProductStockViewModel extends AndroidViewModel {

    private final ProductReportApi repository = ProductReportApi.create();

    private final MutableLiveData<ProductStockBean> stockData;

    private final MutableLiveData<List<ProductWarehouseBean>> centralStockList;
    private final MutableLiveData<List<ProductWarehouseBean>> shopStockList;

    public LiveData<ProductStockBean> getStockData() {
        return stockData;
    }

    public LiveData<List<ProductWarehouseBean>> getCentralStockList() {
        return centralStockList;
    }

    public LiveData<List<ProductWarehouseBean>> getShopStockList() {
        return shopStockList;
    }

    public ProductStockViewModel(Application application) {
        super(application);

        centralStockList = new MutableLiveData<>();
        // Setting null explicitly gives each LiveData a value, so observers attached before
        // loading are first called with null.
        centralStockList.setValue(null);

        shopStockList = new MutableLiveData<>();
        shopStockList.setValue(null);

        stockData = new MutableLiveData<>();
        stockData.setValue(null);
    }

    public void loadStock(String productId, final ValueConsumer<String> errConsumer) {

        final MutableLiveData<ProductStockBean> liveData = this.stockData;

        repository.getProductStock(productId, new ResultCallback<ProductStockBean>() {
            @Override
            public void onSuccess(ProductStockBean data) {
                liveData.setValue(data);

                List<ProductWarehouseBean> list = data.getCentralMarginStockList();
                // A null list leaves the previous value in place rather than clearing what is
                // shown.
                if (list != null) {
                    centralStockList.setValue(list);
                }

                list = data.getShopMarginStockList();
                if (list != null) {
                    shopStockList.setValue(list);
                }
            }

            @Override
            public void onError(String error) {
                // Failures reach only errConsumer; all three LiveData values keep whatever they
                // held before.
                errConsumer.accept(error);
            }
        });


    }
}
