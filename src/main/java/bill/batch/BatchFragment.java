/*
 * Lets the user spread a bill product's quantity over its stock batches and saves the split back
 * to the bill. onCreate reads the product and bill type from the arguments, onCreateView builds
 * the batch list, and onActivityCreated loads the bill header first and then the batches through
 * the view model. Row and sku events come back through onIndexedItem and onPositionChanged. Both
 * change quantities on the beans and keep the title, which holds the running total as text, in
 * step through updateQuantity. For sku products a sku editor activity is opened, and its result
 * replaces the matching batch's skus and quantity. Submitting hands the batches to the view model.
 */
package bill.batch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.bill.BillProductHelper;
import app.binding2.BillBatchFragmentBinding;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.listener.PositionCallback;
import app.ui.BaseFragment;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ListUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.module.bill.sku.BillProductSkuActivity;

import net.ResultCallback;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BatchFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<BatchBean>, PositionCallback<SkuEntity> {
    private final static String PRODUCT_TAG = "PRODUCT_TAG";
    private final static String BILL_TYPE_TAG = "BILL_TYPE_TAG";

    private BillBatchFragmentBinding binding;
    private BillProduct product;
    private int billType;
    private BatchViewModel viewModel;
    private BatchAdapter batchAdapter;

    /**
     * Products returned by the sku editor, keyed by productBatchKey. onIndexedItem looks entries
     * up with buildBatchKey(batch, product.id), so a batch already edited reopens with those
     * edits. A later result for the same key replaces the earlier one.
     */
    private final Map<String, BillProduct> selectedProductMap = new LinkedHashMap<>();

    public static BatchFragment newInstance(BillProduct billProduct, int billType) {
        BatchFragment fragment = new BatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PRODUCT_TAG, billProduct);
        bundle.putInt(BILL_TYPE_TAG, billType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the difference to the batch, when there is one, and to the total parsed from the title.
     * For example, title "3" and difference -1 gives "2". A null batch moves only the title, which
     * is how the loaded total is applied.
     */
    private void updateQuantity(double difference, BatchBean batchBean) {
        if (batchBean != null)
            batchBean.setQuantity(batchBean.getQuantity() + difference);
        double d = DecimalMath.parseDecimal(binding.getTitle());
        d = DecimalMath.add2(d, difference);
        binding.setTitle(DecimalMath.formatQuantity(d));
    }

    /**
     * Sku events from a row's nested list; position is the batch index set by BatchAdapter, and
     * the batch is updated together with the sku.
     */
    @Override
    public void onPositionChanged(int position, int viewId, SkuEntity skuEntity) {
        BatchBean batchBean = batchAdapter.getItem(position);
        switch (viewId) {
            case R.id.addIV:
                skuEntity.setQuantity(skuEntity.getQuantity() + 1);
                updateQuantity(1, batchBean);
                break;
            case R.id.deleteIV:
                // A sku quantity never goes below zero. 2.5 becomes 1.5 with -1. 0.4 gives dt
                // -0.6, so the remaining 0.4 is subtracted and the sku is set to 0. At 0, dt is -1
                // and nothing changes.
                double dt = skuEntity.getQuantity() - 1;
                if (dt >= 0) {
                    skuEntity.setQuantity(dt);
                    updateQuantity(-1, batchBean);
                } else if (dt > -1) {
                    updateQuantity(-skuEntity.getQuantity(), batchBean);
                    skuEntity.setQuantity(0);
                }
                break;
            case R.id.quantityTV:
                // tempString holds the typed text. Old 2 and typed 5 give a difference of +3 for
                // the batch and the title.
                double old = skuEntity.getQuantity();
                double q = DecimalMath.parseDecimal(skuEntity.tempString);
                skuEntity.setQuantity(q);
                double difference = q - old;
                updateQuantity(difference, batchBean);
                break;
        }
    }

    @Override
    public void onIndexedItem(int viewId, BatchBean batchBean) {
        switch (viewId) {
            case R.id.batchLL:
            case R.id.skuTitleLL:
            case R.id.skuNS:
                BillProduct billProduct;
                // These ids open the sku editor only for sku products; for other products they do
                // nothing.
                if (product.isSku) {
                    String key = BillProductHelper.buildBatchKey(batchBean, product.id);
                    if (selectedProductMap.containsKey(key)) {
                        billProduct = selectedProductMap.get(key);
                        BillProductSkuActivity.startWithAutoSave(this, billProduct, billType, false);
                    } else {
                        // A new editor product takes the fragment's product through cloneViaJson,
                        // then the batch's prices, skus, batch number, customer and dates.
                        billProduct = GsonUtils.cloneViaJson(product, BillProduct.class);
                        billProduct.prices = batchBean.getSalePrices();
                        billProduct.skus = batchBean.getSkuMarginStockList();
                        billProduct.batchNo = batchBean.getBatchNo();
                        billProduct.customerId = batchBean.getCustomerId();
                        billProduct.customerName = batchBean.getCustomerName();
                        billProduct.validDate = batchBean.getValidDate();
                        billProduct.produceDate = batchBean.getProduceDate();
                        BillProductSkuActivity.startWithAutoSave(this, billProduct, billType, false);
                    }
                }
                break;
            // Adds 1 to every sku of the batch, so the batch and the title grow by the sku count.
            // For example, 3 skus give +3.
            case R.id.addTotalIV:
                List<SkuEntity> skuEntities = batchBean.getSkuMarginStockList();
                if (skuEntities != null && skuEntities.size() > 0) {
                    double difference = 0;
                    for (SkuEntity entity : skuEntities) {
                        difference = difference + 1;
                        entity.quantity = entity.quantity + 1;
                    }
                    updateQuantity(difference, batchBean);
                }
                break;
            // Each sku drops by 1, or to 0 if it holds less than 1. Quantities 2, 0.5 and 0 become
            // 1, 0 and 0, a difference of -1.5.
            case R.id.deleteTotalIV:
                List<SkuEntity> entities = batchBean.getSkuMarginStockList();
                if (entities != null && entities.size() > 0) {
                    double difference = 0;
                    double old;
                    for (SkuEntity entity : entities) {
                        old = entity.quantity;
                        if (old >= 1) {
                            difference = difference - 1;
                            entity.quantity = old - 1;
                        } else if (old > 0) {
                            difference = difference - old;
                            entity.quantity = 0;
                        }
                    }
                    updateQuantity(difference, batchBean);
                }
                break;
            // Same floor-at-zero rule as the sku delete, but applied only to the batch quantity:
            // 0.4 drops to 0, and 0 stays unchanged.
            case R.id.deleteIV:
                double dt = batchBean.getQuantity() - 1;
                if (dt >= 0) {
                    updateQuantity(-1, batchBean);
                } else if (dt > -1) {
                    updateQuantity(-batchBean.getQuantity(), batchBean);
                }
                break;
            case R.id.addIV:
                updateQuantity(1, batchBean);
                break;
            // tempString was filled by the adapter's text watcher just before this call.
            case R.id.productQuantityTV:
                double old = batchBean.getQuantity();
                double q = DecimalMath.parseDecimal(batchBean.tempString);
                double difference = q - old;
                updateQuantity(difference, batchBean);
                break;
            // Every sku is set to the typed quantity, and the change is the new sum minus the old
            // sum. Skus at 1, 2 and 0 with 4 typed give 12 - 3 = 9.
            case R.id.skuTotalQuantity:
                double quantity = DecimalMath.parseQuantity(batchBean.tempString);
                List<SkuEntity> entityList = batchBean.getSkuMarginStockList();
                if (entityList != null && entityList.size() > 0) {
                    double total = 0;
                    for (SkuEntity entity : entityList) {
                        total = total + entity.quantity;
                        entity.quantity = quantity;
                    }
                    difference = DecimalMath.multiply2(quantity, entityList.size());
                    updateQuantity(DecimalMath.subtract2(difference, total), batchBean);
                }
                break;
        }
    }

    private void showErrorMessage(String msg) {
        ToastDialog.showMessage(getContext(), msg);
    }

    /**
     * Receives the total of the prefilled sku quantities after loading and adds it to the title
     * only.
     */
    private void onTotalQuantityChanged(Double quantity) {
        if (quantity != null) {
            updateQuantity(quantity, null);
        }
    }

    /**
     * Runs as the completion of loadBill, because loadBatchList reads the product and bill header
     * that loadBill stores.
     */
    private void loadBatches() {
        viewModel.loadBatchList(getContext(), this::showErrorMessage, this::onTotalQuantityChanged);
    }

    /**
     * A null or empty list hides the batch section.
     */
    private void onBatchesLoaded(List<BatchBean> batchList) {
        if (batchList != null) {
            batchAdapter.setItems(batchList);
            binding.setShowBatch(batchList.size() > 0);
        } else {
            binding.setShowBatch(false);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = (new ViewModelProvider(this)).get(BatchViewModel.class);
        viewModel.getBatches().observe(getViewLifecycleOwner(), this::onBatchesLoaded);
        binding.setProduct(product);
        // Loading the header before the batches depends on this callback order.
        viewModel.loadBill(product, this::loadBatches);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable object = getResultObject(requestCode, resultCode, data);
        if (object instanceof BillProduct) {
            BillProduct billProduct = (BillProduct) object;
            String productId = billProduct.id;
            // The returned product's key is matched against each batch's key built with the
            // returned product's id. Only the first matching batch takes its prices, skus and
            // quantity.
            String key = BillProductHelper.productBatchKey(billProduct);
            selectedProductMap.put(key, billProduct);
            List<BatchBean> batchList = batchAdapter.getItems();
            if (ListUtils.isNotEmpty(batchList)) {
                String productKey;
                for (BatchBean batchBean : batchList) {
                    productKey = BillProductHelper.buildBatchKey(batchBean, productId);
                    if (productKey.equals(key)) {
                        batchBean.setSalePrices(billProduct.prices);
                        batchBean.setSkuMarginStockList(billProduct.skus);
                        batchBean.setQuantity(billProduct.quantity);
                        break;
                    }
                }
            }
            batchAdapter.setItems(batchList);
            batchAdapter.notifyDataSetChanged();

            // The title is rebuilt as the sum of all batch quantities, because the edited batch's
            // quantity was replaced wholesale rather than changed by a difference. For example,
            // batches at 2, 0 and 3.5 give 5.5.
            double total = 0;
            for (BatchBean batchBean : batchList) {
                total = DecimalMath.add2(total, batchBean.getQuantity());
            }
            binding.setTitle(DecimalMath.formatQuantity(total));
            binding.executePendingBindings();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightTV:
                List<BatchBean> batchList = batchAdapter.getItems();

                // Both outcomes hide the loading dialog. On success the fragment sets result code
                // 10022 and leaves; on error it shows the message and stays.
                viewModel.submitBatches(getContext(), product, batchList, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        DialogHelper.hideLoading();
                        setResultCode(10022);
                        goBack();
                    }

                    @Override
                    public void onError(String msg) {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(getContext(), msg);
                    }
                });
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // product falls back to a new BillProduct when the argument is missing or of another type.
        // getInt gives billType 0 if the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object object = bundle.getSerializable(PRODUCT_TAG);
            if (object instanceof BillProduct) {
                product = (BillProduct) object;
            } else {
                product = new BillProduct();
            }
            billType = bundle.getInt(BILL_TYPE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillBatchFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        // The fragment serves as both the sku listener and the row callback, and isSku switches
        // the rows into sku mode.
        batchAdapter = new BatchAdapter(product.isSku, this, this);

        binding.listView.setAdapter(batchAdapter);
        return binding.getRoot();
    }
}
