/*
 * Saves a product edited in the SKU screens to the BillData repository. saveProduct fills the
 * product's amounts through BillProductHelper, then inserts it and reports through the header
 * callback; null products and products with key 0 are ignored.
 */
package bill.sku;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import app.api.ProductDetailApi;
import app.bill3.BillProductHelper;
import app.listener.BillHeaderCallback;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.repository.BillData;

public class ProductViewModel extends AndroidViewModel {

    private final BillData billData = BillData.getInstance();

    private final MediatorLiveData<BillProduct> productLiveData;

    public ProductViewModel(@NonNull Application application) {
        super(application);

        // Called for its side effect; the return value is not kept.
        ProductDetailApi.create();
        this.productLiveData = new MediatorLiveData<>();
        this.productLiveData.setValue(null);
    }

    public void saveProduct(@NonNull Context context
            , @Nullable BillProduct product, @NonNull BillHeaderCallback callback) {
        if (product == null || product.getKey() == 0) {
            return;
        }
        // Amounts are filled before the insert so the stored product carries them.
        BillProductHelper.fillAmounts(product);
        billData.insertProductCallback(context, product, callback);
    }

}
