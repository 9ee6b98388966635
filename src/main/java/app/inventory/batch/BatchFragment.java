/*
 * Lets the user pick batches of an inventory product, or add a new one, and returns the product
 * with its chosen batches as the screen's result. The product detail arrives as a serialized
 * argument, and its batch list fills the adapter. Row taps flip each batch's selected flag. A
 * BatchDialog collects new batches; onConfirm checks them for duplicates and appends them with
 * zeroed SKU stock, and onActivityResult forwards a chosen client into that dialog. Done writes
 * the selected batches back into the product and finishes the activity.
 */
package app.inventory.batch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding2.InventoryBatchBinding;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.DialogHelper;
import app.util.GsonUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BatchBean;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.inventory.BatchListBean;
import com.welbelor.jdxs.bean.inventory.InventoryProductDetail;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchFragment extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<BatchBean>,
        DialogConfirmCallback<BatchBean> {

    private InventoryBatchBinding binding;

    private InventoryProductDetail productDetail;
    /**
     * True when the product detail carries a position other than -1; selecting a batch then clears
     * the others.
     */
    private boolean selectMode;

    private BatchAdapter adapter;
    private BatchDialog batchDialog;

    public static BatchFragment newInstance(InventoryProductDetail detailBean) {
        BatchFragment fragment = new BatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_DETAIL_TAG", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("PRODUCT_DETAIL_TAG");
            // A missing key, or a value of another type, falls back to an empty product detail.
            if (serializable instanceof InventoryProductDetail) {
                this.productDetail = (InventoryProductDetail) serializable;
            } else {
                this.productDetail = new InventoryProductDetail();
            }
        }
        selectMode = productDetail.position != -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InventoryBatchBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        adapter = new BatchAdapter(this);
        binding.list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<BatchBean> batchList = productDetail.batchList;
        // A null or empty batch list leaves the adapter as created, so no rows show.
        if (batchList != null && batchList.size() > 0) {
            adapter.setItems(batchList);
            adapter.notifyDataSetChanged();
        }
        binding.setProduct(productDetail);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightIV) {
            // Any earlier dialog is closed first, so onActivityResult routes a client to the
            // newest dialog.
            if (batchDialog != null) {
                batchDialog.dismiss();
            }
            batchDialog = BatchDialog.show(this, this);
        } else if (id == R.id.doneButTV) {
            // batchList keeps only the selected batches, while batchJson serializes the whole
            // adapter list. For three batches with one selected, batchList has one entry and the
            // JSON carries all three.
            List<BatchBean> batchRealList = new ArrayList<>();
            List<BatchBean> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                for (BatchBean batchBean : items) {
                    if (batchBean.isSelected) {
                        batchRealList.add(batchBean);
                    }
                }
            }
            if (batchRealList.size() <= 0) {
                showMessageRes(R.string.select_batch_please);
            } else {
                productDetail.batchList = batchRealList;
                productDetail.batchJson = GsonUtils.toJsonShared(new BatchListBean(items));
                setResultObject(productDetail);
                finishActivity();
            }
        }
    }

    @Override
    public void onIndexedItem(int position, BatchBean item) {
        // In select mode, tapping an unselected batch clears every other selection before
        // selecting it. Tapping a selected one, or any tap outside select mode, just flips its
        // flag. With A selected, tapping B leaves only B; tapping B again leaves none.
        if (selectMode && !item.isSelected) {
            List<BatchBean> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                for (BatchBean bean : items) {
                    bean.isSelected = false;
                }
            }
            item.isSelected = true;
        }else {
            item.isSelected = !item.isSelected;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm(Dialog dialog, BatchBean newBatchEntity) {
        DialogHelper.dismissSafely(dialog);
        List<BatchBean> list = adapter.getItems();
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // A batch counts as a duplicate when its batch number, customer id, produce date and
            // valid date, appended one after another, give the same string; for example, batch
            // "B7" with customer id 12 starts the key "B712". The matching batch is then selected
            // and scrolled to instead of a new row being added.
            if (list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(newBatchEntity.getBatchNo());
                sb.append(newBatchEntity.getCustomerId());
                sb.append(newBatchEntity.getProduceDate());
                sb.append(newBatchEntity.getValidDate());
                String newSign = sb.toString();
                for (BatchBean batch: list) {
                    sb.setLength(0);
                    sb.append(batch.getBatchNo());
                    sb.append(batch.getCustomerId());
                    sb.append(batch.getProduceDate());
                    sb.append(batch.getValidDate());
                    String batchSign = sb.toString();
                    if (newSign.equals(batchSign)) {
                        showMessageRes(R.string.same_batch_number);
                        batch.isSelected = true;
                        adapter.notifyDataSetChanged();
                        int index = adapter.indexOf(batch);
                        binding.list.scrollToPosition(index);
                        return;
                    }
                }
            }
        }
        newBatchEntity.isSelected = true;

        // When existing batches carry SKU stock rows, the new batch is a JSON copy of the first
        // one, so it gets the same SKU rows. The dialog's identity fields are copied over and
        // every quantity is reset to zero; the first batch itself is untouched.
        BatchBean sample = null;
        if (list.size() > 0) {
            sample = list.get(0);
            List<SkuEntity> skuMarginStockList = sample.getSkuMarginStockList();
            if (skuMarginStockList == null || skuMarginStockList.size() <= 0) {
                // When the first batch has no SKU rows, the dialog's bean is added as it is,
                // without SKU rows.
                sample = null;
            } else {
                sample = GsonUtils.cloneViaJson(sample, BatchBean.class);
                sample.isSelected = true;
                sample.setBatchNo(newBatchEntity.getBatchNo());
                sample.setCustomerId(newBatchEntity.getCustomerId());
                sample.setCustomerName(newBatchEntity.getCustomerName());
                sample.setProduceDate(newBatchEntity.getProduceDate());
                sample.setValidDate(newBatchEntity.getValidDate());
                skuMarginStockList = sample.getSkuMarginStockList();
                if (skuMarginStockList != null && skuMarginStockList.size() > 0) {
                    for (SkuEntity sku : skuMarginStockList) {
                        sku.deliveryQty = 0.0;
                        sku.setStock(0.0);
                        sku.setOpenableStock(0.0);
                        sku.stockShow = "0/0";
                    }
                }
            }
        } else {
            // For a product's first batch, the SKU rows come from a JSON copy of the product
            // detail, so zeroing their stock leaves productDetail.skuList as it was.
            List<SkuEntity> skuList = productDetail.skuList;
            if (skuList != null && skuList.size() > 0) {
                InventoryProductDetail clone = GsonUtils.cloneViaJson(productDetail, InventoryProductDetail.class);
                newBatchEntity.setSkuMarginStockList(clone.skuList);
                skuList = newBatchEntity.getSkuMarginStockList();
                if (skuList != null && skuList.size() > 0) {
                    for (SkuEntity sku : skuList) {
                        sku.deliveryQty = 0.0;
                        sku.setStock(0.0);
                        sku.setOpenableStock(0.0);
                        sku.stockShow = "0/0";
                    }
                }
            }
        }
        if (sample == null) {
            list.add(newBatchEntity);
        } else {
            list.add(sample);
        }
        // The list goes back to the adapter and is scrolled to its end, where the new batch was
        // appended.
        adapter.setItems(list);
        int size = list.size();
        binding.list.scrollToPosition(size - 1);
    }

    /**
     * Only a ClientBean result is used; it fills the customer of the open batch dialog, if one was
     * shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable object = getResultObject(requestCode, resultCode, data);
        if (object instanceof ClientBean) {
            ClientBean clientBean = (ClientBean) object;
            if (batchDialog != null) {
                batchDialog.setCustomer(clientBean);
            }
        }
    }
}
