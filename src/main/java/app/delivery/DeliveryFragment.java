/*
 * Shows delivery bills as a flat list of bill, product and SKU rows. The user can select rows to
 * delete, edit owed quantities and confirm to open the delivery way page. Factory arguments are
 * read in onCreate, and onActivityCreated picks a start path and loads bills through the view
 * model. The view model's LiveData drives onBillsLoaded. Selection flags live on the shared
 * BillBean, BillProduct and SkuEntity objects, and the running selected total lives in
 * totalQuantity. Deletion runs on a disk IO thread and hands back to the main thread through
 * onDeleteFinished.
 */
package app.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.module.delivery.pick.PickActivity;
import com.welbelor.jdxs.module.delivery.way.WayActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;

import java.io.Serializable;
import java.util.List;

import app.api.BillRepository;
import app.binding2.DeliveryBinding;
import app.bill.product.SkuQuantityDialog;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import bill.BillRow;
import app.exec.ThreadUtil;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import net.ResultCallback;
import swipe.BillRows;

public class DeliveryFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<Integer> {
    /**
     * Bundle keys written by the two factory methods and read back in onCreate; a key changed on
     * one side only would silently read null or false.
     */
    private static final String CLIENT_ID_TAG = "CLIENT_ID_TAG";
    private static final String CLIENT_NAME_TAG = "CLIENT_NAME_TAG";
    private static final String BILL_NUMBER_TAG = "BILL_NUMBER_TAG";
    private static final String BILL_ID_TAG = "BILL_ID_TAG";
    private static final String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";
    private static final String PRODUCT_NAME_TAG = "PRODUCT_NAME_TAG";
    private static final String IS_SHOW_BILL_TAG = "IS_SHOW_BILL_TAG";
    private static final String IS_EDIT_TAG = "IS_EDIT_TAG";

    /**
     * deleteMode is flipped by the toolbar right button and setDeleteMode and switches the bottom
     * button between deleting and confirming; showBill comes from the arguments and selects the
     * first start branch.
     */
    protected boolean deleteMode, showBill = false;
    private boolean editMode;
    private String clientId, clientName, billNumber, billId, productId, productName;
    /**
     * Three states: false (set when an existing bill is opened) blocks product and SKU row clicks,
     * and the toolbar button turns it to null. Null (never set, or left view-only) lets the
     * toolbar button toggle delete mode instead.
     */
    private Boolean viewOnly;
    /**
     * Running sum of selected quantities shown while deleting; zeroed when delete mode starts and
     * moved by each select handler and by confirmSkuQuantity.
     */
    private double totalQuantity;
    private DeliveryViewModel deliveryViewModel;
    private DeliveryBinding binding;
    private DeliveryDetailAdapter deliveryDetailAdapter;

    /**
     * search_id and search_name are stored as the product id and name; IS_SHOW_BILL_TAG is not
     * written, so onCreate reads showBill as false.
     */
    public static DeliveryFragment newEditInstance(String client_id, String client_name,
                                                   String bill_number, String search_id, String search_name,
                                                   String bill_id, boolean isEdit) {
        DeliveryFragment deliveryFragment = new DeliveryFragment();
        Bundle args = new Bundle();
        args.putString(CLIENT_ID_TAG, client_id);
        args.putString(CLIENT_NAME_TAG, client_name);
        args.putString(PRODUCT_ID_TAG,search_id);
        args.putString(PRODUCT_NAME_TAG,search_name);
        args.putString(BILL_NUMBER_TAG, bill_number);
        args.putString(BILL_ID_TAG, bill_id);
        args.putBoolean(IS_EDIT_TAG, isEdit);
        deliveryFragment.setArguments(args);
        return deliveryFragment;
    }

    /**
     * 显示单据模式。
     *
     * @param isShow 是否显示单据。
     */
    public static DeliveryFragment newShowBillInstance(boolean isShow, String client_id, String client_name) {
        // Only the client fields go in, so onCreate leaves billId, productId, productName and
        // billNumber null and editMode false.
        DeliveryFragment deliveryFragment = new DeliveryFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_SHOW_BILL_TAG, isShow);
        args.putString(CLIENT_ID_TAG, client_id);
        args.putString(CLIENT_NAME_TAG, client_name);
        deliveryFragment.setArguments(args);
        return deliveryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default (null or false), which makes
        // onActivityCreated take the no-client branch.
        Bundle args = getArguments();
        if (args != null) {
            clientId = args.getString(CLIENT_ID_TAG);
            clientName = args.getString(CLIENT_NAME_TAG);
            productId = args.getString(PRODUCT_ID_TAG);
            productName = args.getString(PRODUCT_NAME_TAG);
            billNumber = args.getString(BILL_NUMBER_TAG);
            billId = args.getString(BILL_ID_TAG);
            editMode = args.getBoolean(IS_EDIT_TAG);
            // The explicit default keeps showBill false for edit instances, which never write this
            // key.
            showBill = args.getBoolean(IS_SHOW_BILL_TAG, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DeliveryBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setRemark(clientName);
        // The fragment is the adapter's IndexedItemCallback, so taps on views inside a row come
        // back through onIndexedItem with the row position.
        deliveryDetailAdapter = new DeliveryDetailAdapter(false, this);
        binding.itemList.setAdapter(deliveryDetailAdapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and the view lifecycle owner stops bill
        // updates once the view is gone, so onBillsLoaded never touches a dead binding.
        deliveryViewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
        deliveryViewModel.getBills().observe(getViewLifecycleOwner(), this::onBillsLoaded);
        // Start paths, in order: show-bill mode prepares a bill with the client only; a bill id
        // downloads that existing bill; no client waits for a client to be picked; otherwise a
        // bill is prepared with the product and bill number too.
        if (showBill) {
            binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
            deliveryViewModel.prepareBill(getContext(), clientId, clientName, null, null,
                    null, this::setQuantityText, this::showMessage, this::openPickPage);
        } else if (!TextUtils.isEmpty(billId)) {
            // Opening an existing bill starts locked: row selection and quantity edits are ignored
            // until the toolbar button unlocks it.
            viewOnly = false;
            binding.arrowImage.setVisibility(View.GONE);
            if (editMode) {
                binding.toolbar.setLeftText(AppResources.getString(R.string.edit));
            } else {
                binding.toolbar.setLeftText("");
                binding.amountText.setText("查看物流");
                binding.statusLayout.setBackgroundResource(R.drawable.shape_blue_bg);
            }
            deliveryViewModel.downloadBills(getContext(), clientId, clientName, billId, this::setQuantityText);
        } else if (TextUtils.isEmpty(clientId)) {
            // Without a client, taps on the item layout go through onClick, which only acts on the
            // view ids it checks.
            binding.itemLayout.setOnClickListener(this::onClick);
        } else {
            binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
            deliveryViewModel.prepareBill(getContext(), clientId, clientName, productId, productName,
                    billNumber, this::setQuantityText, this::showMessage, this::openPickPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deliveryViewModel.clearBills();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A String result is shown as a message, and going back follows when it is dismissed. A
        // ClientBean result, from the client page, switches this fragment to that client.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof String) {
            ToastDialog.showMessageWithDismiss(getContext(), (String) serializable,
                    dialog -> goBack());
        } else if (serializable instanceof ClientBean) {
            ClientBean clientBean = (ClientBean) serializable;
            clientId = clientBean.getId();
            clientName = clientBean.getName();

            binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
            // The client's short supply goes to the view model, which later supplies it to the way
            // page, and the same value is shown formatted as the contact name text.
            deliveryViewModel.setCustomerSupply(clientId, clientName,
                    clientBean.getShortSupply());
            String shortSupply = DecimalMath.formatQuantity(clientBean.getShortSupply());
            binding.setContactName(shortSupply);
            binding.setRemark(clientName);
            // Applies the new contact name and remark at once instead of waiting for the next
            // frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The bottom button deletes the selected rows in delete mode; otherwise it validates the
        // listed quantities and opens the way page.
        if (vId == R.id.bottomLL) {
            if (deleteMode) {
                DialogHelper.showLoading(getContext());
                deliveryViewModel.addBillSource();
                // Deletion runs off the main thread; deleteSelected posts onDeleteFinished back,
                // which hides the loading dialog shown just above.
                ThreadUtil.runOnDiskIo(this::deleteSelected);
            } else {
                double quantity = 0;
                String shortSupply = "";
                // 只在未查看已有单据或处于编辑时检查欠货数量
                boolean showError = TextUtils.isEmpty(billId) || editMode;
                // Sums the totals of the bill rows and, when showError holds, stops at the first
                // product row asking for more than is owed. E.g. bills "3" and "2.5" give 5.5, and
                // a product with quantity 4 and lackQty 3 shows the message and returns.
                List<BillRow> billRows = deliveryDetailAdapter.getItems();
                if (billRows != null && billRows.size() > 0) {
                    for (BillRow billRow : billRows) {
                        int type = billRow.getType();
                        if (type == 1) {
                            BillBean billBean = billRow.getBill();
                            quantity = DecimalMath.
                                    add2(quantity, DecimalMath.parseQuantity(billBean.totalQuantity));
                        } else if (type == 2 && showError) {
                            ProductEntity productEntity = billRow.getProduct();
                            if (productEntity.quantity > productEntity.lackQty) {
                                showMessage(AppResources.getFormattedString(
                                        R.string.delivery_quantity_more_then_lock,
                                        billRow.getBill().getBillNo(),
                                        productEntity.getName(),
                                        DecimalMath.formatQuantity(productEntity.quantity),
                                        DecimalMath.formatQuantity(productEntity.lackQty)
                                        ));
                                return;
                            }
                        }
                    }
                    shortSupply = DecimalMath.formatQuantity(quantity);
                }

                // Zero when the list is empty or every bill total is zero; nothing is opened then.
                if (quantity <= 0) {
                    showMessageRes(R.string.delivery_quantity_zero);
                    return;
                }

                DialogHelper.showLoading(getContext());
                // Copied into an effectively final local so the lambda below can capture it.
                String supply = shortSupply;
                // openWayPage runs on the disk IO thread because it reads BillData synchronously
                // before starting the page.
                ThreadUtil.runOnDiskIo(() -> openWayPage(supply));
            }
        } else if (vId == R.id.rightTV) {
            // While viewOnly is non-null, the toolbar button flips it. False to true is
            // immediately turned into null, which shows the arrow and leaves view-only mode for
            // good. From then on this button toggles delete mode through the else branch.
            if (viewOnly != null) {
                viewOnly = !viewOnly;
                if (viewOnly) {
                    viewOnly = null;
                    binding.arrowImage.setVisibility(View.VISIBLE);
                    binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
                } else {
                    binding.toolbar.setLeftText(AppResources.getString(R.string.edit));
                }
            } else {
                deleteMode = !deleteMode;
                if (deleteMode) {
                    // Flags are cleared before the running total is zeroed, so no row counts as
                    // selected when selection starts. resetSelection also writes the bill sum to
                    // the total text, and the setPhone call below replaces it with 0.
                    resetSelection();
                    totalQuantity = 0;
                    binding.toolbar.setLeftText(AppResources.getString(R.string.done));
                    deliveryDetailAdapter.setFlag(true);
                    deliveryDetailAdapter.notifyDataSetChanged();
                    binding.setPhone(AppResources.getFormattedString(R.string.delivery_total_quantity, "0"));
                    setDeleteMode(true);
                } else {
                    binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
                    deliveryDetailAdapter.setFlag(false);
                    deliveryDetailAdapter.notifyDataSetChanged();
                    setDeleteMode(false);
                    // Clearing flags after leaving delete mode keeps stale selections from being
                    // counted the next time delete mode starts.
                    resetSelection();
                }
            }
        } else if (vId == R.id.backIV) {
            goBack();
        } else if (vId == R.id.headerCL) {
            ClientActivity.start(this);
        } else if (vId == R.id.searchLL) {
            PickActivity.start(this, clientId, productId, productName);
        }
    }

    /**
     * Runs on the main thread after deleteSelected. observeBills makes the view model publish
     * bills again, so onBillsLoaded rebuilds the rows from the updated data.
     */
    private void onDeleteFinished() {
        DialogHelper.hideLoading();
        deliveryViewModel.observeBills();
        binding.toolbar.setLeftText(AppResources.getString(R.string.delete_more_then_one));
        deliveryDetailAdapter.setFlag(false);
        deliveryDetailAdapter.notifyDataSetChanged();
        setDeleteMode(false);
    }

    /**
     * Runs on the disk IO thread and walks every row. A selected bill is deleted whole when each
     * product and each of its SKUs is selected; otherwise its product quantities and total are
     * rewritten. Product rows and SKU rows are then deleted by their own rules.
     */
    private void deleteSelected() {
        List<BillRow> billRows = deliveryDetailAdapter.getItems();
        if (billRows != null && billRows.size() > 0) {
            for (BillRow billRow : billRows) {
                int type = billRow.getType();
                if (type == 1) { // BILL
                    BillBean billBean = billRow.getBill();
                    if (billBean.isSelected) {
                        List<BillProduct> productList = billBean.products;
                        // 所有商品及其规格都已选中时删除整张单据
                        boolean all = true;
                        // A bill with a null or empty product list keeps all true and is deleted
                        // whole.
                        if (productList != null && productList.size() > 0) {
                            boolean currentSelected;
                            for (BillProduct product : productList) {
                                if (!product.isSelected) {
                                    all = false;
                                    break;
                                }

                                if (product.isSku) {
                                    currentSelected = true;
                                    for(SkuEntity skuEntity : product.skus) {
                                        if (!skuEntity.isSelected) {
                                            currentSelected = false;
                                            break;
                                        }
                                    }
                                } else {
                                    currentSelected = true;
                                }

                                if (!currentSelected) {
                                    all = false;
                                    break;
                                }
                            }
                        }

                        if (all) {
                            deliveryViewModel.deleteBill(billBean);
                        } else {
                            // Partial deletion: a selected product keeps only the sum of its
                            // unselected SKUs, and a selected product without SKUs drops to 0.
                            // E.g. SKUs of 2 (selected) and 3 (unselected) leave the product at 3;
                            // with another unselected product of 4, the bill total becomes "7".
                            double quantity = 0;
                            for (BillProduct product : productList) {
                                if (product.isSelected) {
                                    double quantity2 = 0;
                                    if (product.isSku) {
                                        for (SkuEntity skuEntity : product.skus) {
                                            if (!skuEntity.isSelected) {
                                                quantity2 = DecimalMath.add2(quantity2,
                                                        skuEntity.quantity);
                                            }
                                        }
                                    }
                                    product.quantity = quantity2;
                                }
                                // Every product of the bill is written back, selected or not, and
                                // each one's quantity feeds the new bill total.
                                deliveryViewModel.updateProductQuantity(product);
                                quantity = DecimalMath.add2(quantity, product.quantity);
                            }
                            billBean.totalQuantity = DecimalMath.formatQuantity(quantity);
                            deliveryViewModel.updateBillTotal(billBean);
                        }
                    }
                } else if (type == 2) { // PRODUCT
                    // A selected product row is deleted only when it has no SKUs or all of its
                    // SKUs are selected; partly selected products stay.
                    BillProduct product = billRow.getProduct();
                    if (product.isSelected) {
                        boolean isWhole;
                        if (product.isSku) {
                            isWhole = true;
                            for (SkuEntity skuEntity : product.skus) {
                                if (!skuEntity.isSelected) {
                                    isWhole = false;
                                    break;
                                }
                            }
                        } else {
                            isWhole = true;
                        }
                        if (isWhole) {
                            deliveryViewModel.deleteProduct(product);
                        }
                    }
                } else if (type == 3) { // SKU
                    // A selected SKU row is deleted on its own, whatever its product's state.
                    SkuEntity skuEntity = billRow.getSku();
                    if (skuEntity.isSelected) {
                        deliveryViewModel.deleteSku(skuEntity);
                    }
                }

            }
        }

        // UI updates must run on the main thread, so the finish step is posted there.
        ThreadUtil.runOnMainThread(this::onDeleteFinished);
    }

    /**
     * Sets the flag and swaps the bottom bar between the red delete look with the content layout
     * shown, and the blue confirm look with it hidden.
     */
    private void setDeleteMode(boolean mode) {
        if (mode) {
            deleteMode = true;
            binding.statusLayout.setBackgroundResource(R.drawable.shape_red_bg);
            binding.amountText.setText(R.string.delete);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            deleteMode = false;
            binding.amountText.setText(R.string.sure);
            binding.contentLayout.setVisibility(View.GONE);
            binding.statusLayout.setBackgroundResource(R.drawable.shape_blue_bg);
        }
    }

    /**
     * Clears the selection flag on every row and shows the sum of the bill totals, or "0" for an
     * empty list; totalQuantity itself is left untouched.
     */
    private void resetSelection() {
        double quantity = 0;
        List<BillRow> billRows = deliveryDetailAdapter.getItems();
        if (billRows != null && billRows.size() > 0) {
            for (BillRow billRow : billRows) {
                int type = billRow.getType();
                if (type == 1) { // BILL
                    BillBean billBean = billRow.getBill();
                    billBean.isSelected = false;
                    quantity = DecimalMath.add2(quantity, DecimalMath.parseQuantity(billBean.totalQuantity));
                } else if (type == 2) { // PRODUCT
                    BillProduct product = billRow.getProduct();
                    product.isSelected = false;
                } else if (type == 3) { // SKU
                    SkuEntity skuEntity = billRow.getSku();
                    skuEntity.isSelected = false;
                }
            }
            showTotalQuantity(quantity);
        } else {
            binding.setPhone(AppResources.getFormattedString(R.string.delivery_total_quantity, "0"));
        }
    }

    /**
     * Observer of the view model's bills. It shows the summed totals, e.g. "1.5" and "2" give 3.5,
     * and marks the binding selected only when there is at least one bill. It then clears the
     * adapter before loading the flattened bill rows.
     */
    private void onBillsLoaded(List<BillBean> billBeans) {
        double quantity = 0;
        if (billBeans != null && billBeans.size() > 0) {
            for (BillBean billBean : billBeans) {
                quantity = DecimalMath.add2(quantity, DecimalMath.parseQuantity(billBean.totalQuantity));
            }
            showTotalQuantity(quantity);
        } else {
            showTotalQuantity(0);
        }
        binding.setSelected(billBeans != null && billBeans.size() > 0);
        deliveryDetailAdapter.setItems(null);
        deliveryDetailAdapter.setItems(BillRows.flattenBills(billBeans));
    }

    @Override
    public void onIndexedItem(int itemId, Integer integer) {
        BillRow billRow = deliveryDetailAdapter.getItems().get(integer);

        int type = billRow.getType();
        if (type == 1) { // BILL
            handleBillClick(itemId, integer);
        } else if (type == 2) { // PRODUCT
            handleProductClick(itemId, billRow);
        } else if (type == 3) { // SKU
            handleSkuClick(itemId, billRow);
        }

        deliveryDetailAdapter.notifyDataSetChanged();
    }

    private void handleBillClick(int itemId, Integer integer) {
        // Taps on the row body, detail icon or bill number expand or collapse the bill; only the
        // select icon changes selection.
        if (itemId == R.id.dataLL || itemId == R.id.detailIV || itemId == R.id.billNoTV) {
            expandBill(integer);
        } else if (itemId == R.id.selectIV) {
            BillRow billRow = deliveryDetailAdapter.getItems().get(integer);
            BillBean billBean = billRow.getBill();
            boolean isSelect = !billBean.isSelected;
            billBean.isSelected = isSelect;
            if (isSelect) {
                // Selecting a bill adds its whole total. Deselecting subtracts the SKUs that were
                // selected and each selected product without SKUs.
                totalQuantity = DecimalMath.add2(totalQuantity,
                        DecimalMath.parseQuantity(billBean.totalQuantity));
                // Selection cascades to every product and SKU, so deleteSelected later sees this
                // bill as fully selected and deletes it whole. E.g. deselecting a bill whose two
                // selected SKUs hold 3 and 2 subtracts 5.
                List<BillProduct> productList = billBean.products;
                if (productList != null && productList.size() > 0) {
                    for (BillProduct product : productList) {
                        product.isSelected = true;
                        List<SkuEntity> skus = product.skus;
                        if (skus != null && skus.size() > 0) {
                            for (SkuEntity skuEntity : skus) {
                                skuEntity.isSelected = true;
                            }
                        }
                    }
                }
            } else {
                List<BillProduct> productList = billBean.products;
                if (productList != null && productList.size() > 0) {
                    for (BillProduct product : productList) {
                        if (product.isSelected && (product.skus == null || product.skus.isEmpty())) {
                            totalQuantity = DecimalMath.subtract2(totalQuantity, product.quantity);
                        }
                        product.isSelected = false;
                        List<SkuEntity> skus = product.skus;
                        if (skus != null && skus.size() > 0) {
                            for (SkuEntity skuEntity : skus) {
                                if (skuEntity.isSelected) {
                                    totalQuantity = DecimalMath.subtract2(totalQuantity, skuEntity.quantity);
                                }
                                skuEntity.isSelected = false;
                            }
                        }
                    }
                }
            }
            deliveryDetailAdapter.notifyDataSetChanged();
            showTotalQuantity(totalQuantity);
        }
    }

    /**
     * toggleBill returns a new row list with the bill's product and SKU rows inserted or removed
     * at that position, and the adapter takes that list.
     */
    private void expandBill(Integer integer) {
        List<BillRow> restList = BillRows.toggleBill(deliveryDetailAdapter.getItems(), integer);
        deliveryDetailAdapter.setItems(restList);
    }

    private void handleProductClick(int itemId, BillRow billRow) {
        // Locked while an existing bill is in view-only state.
        if (viewOnly != null && !viewOnly) return;

        BillProduct product = billRow.getProduct();
        if (itemId == R.id.selectIV) {
            BillBean billBean = billRow.getBill();
            boolean isSelect = !product.isSelected;
            product.isSelected = isSelect;
            if (isSelect) {
                // Selecting adds the product quantity and selects its bill and all its SKUs.
                // Deselecting keeps the bill selected while any other product is selected, and
                // subtracts either the selected SKU quantities or, without SKUs, the product
                // quantity. E.g. SKUs of 1 and 2 with only 2 selected subtract 2.
                totalQuantity = DecimalMath.add2(product.quantity, totalQuantity);
                if (billBean != null) billBean.isSelected = true;
                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity skuEntity : product.skus) {
                        skuEntity.isSelected = true;
                    }
                }
            } else {
                billBean.isSelected = false;
                for (BillProduct product1 : billBean.products) {
                    if (product1.isSelected) {
                        billBean.isSelected = true;
                        break;
                    }
                }

                List<SkuEntity> skus = product.skus;
                if (skus != null && skus.size() > 0) {
                    for (SkuEntity skuEntity : product.skus) {
                        if (skuEntity.isSelected) {
                            totalQuantity = DecimalMath.subtract2(totalQuantity, skuEntity.quantity);
                        }
                        skuEntity.isSelected = false;
                    }
                } else {
                    totalQuantity = DecimalMath.subtract2(totalQuantity, product.quantity);
                }
            }
            deliveryDetailAdapter.notifyDataSetChanged();
            showTotalQuantity(totalQuantity);
        } else if (itemId == R.id.quantityTV) {
            // The dialog shows the owed quantity (lackQty) as a hint and prefills the current
            // quantity; confirmation goes to confirmProductQuantity.
            SkuQuantityDialog.show(getContext(), product.getName(),
                    AppResources.getFormattedString(R.string.owe_goods_quantity,
                            DecimalMath.formatQuantity(product.lackQty)),
                    DecimalMath.formatQuantity(product.quantity),
                    (dialog, quantity) -> confirmProductQuantity(product, billRow, dialog, quantity));
        }
    }

    /**
     * Rejects more than is owed. Otherwise the difference n2 between the new and old quantity is
     * applied to the product and to the bill total, and both are persisted. E.g. product 3 in a
     * bill of "8", entered 5: n2 is 2, the product becomes 5 and the bill "10". totalQuantity is
     * not changed here.
     */
    private void confirmProductQuantity(BillProduct product, BillRow billRow, Dialog dialog, String quantity) {
        double number = DecimalMath.parseDecimal(quantity);
        if (number > product.lackQty) {
            ToastDialog.showMessageRes(getContext(), R.string.owe_more_then_quantity);
        } else {
            double n2 = DecimalMath.subtract2(number, product.quantity);
            product.quantity = DecimalMath.add2(product.quantity, n2);
            deliveryViewModel.updateProductQuantity(product);
            BillBean billBean = billRow.getBill();
            double total = DecimalMath.parseQuantity(billBean.totalQuantity);
            billBean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(total, n2));
            deliveryViewModel.updateBillTotal(billBean);
            dialog.dismiss();
            deliveryDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback handed to the view model, which passes back the quantity text shown in the contact
     * name field.
     */
    private void setQuantityText(String mark) {
        binding.setContactName(mark);
    }

    /**
     * Called on the disk IO thread. With exactly one bill whose order id is non-empty and not "0",
     * the receiver address is fetched and handed to the way page. Otherwise the page is started on
     * the main thread with a null address.
     */
    private void openWayPage(String quantityText) {
        List<BillBean> billBeans = BillData.getInstance().getAllBill();
        if (billBeans != null && billBeans.size() == 1 &&
                !TextUtils.isEmpty(billBeans.get(0).getOrderId()) &&
                !billBeans.get(0).getOrderId().equals("0")) {
            BillRepository.create().getReceiverAddress(billBeans.get(0).getOrderId(), new ResultCallback<AddressBean>() {
                @Override
                public void onSuccess(AddressBean bean) {
                    DialogHelper.hideLoading();
                    WayActivity.start(DeliveryFragment.this,
                            clientId, clientName, DecimalMath.formatQuantity(deliveryViewModel.getShortSupply()), quantityText, billId, bean);
                }

                @Override
                public void onError(String error) {
                    DialogHelper.hideLoading();
                    showMessage(error);
                }
            });
        } else {
            DialogHelper.hideLoading();
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    WayActivity.start(DeliveryFragment.this,
                            clientId, clientName, DecimalMath.formatQuantity(deliveryViewModel.getShortSupply()), quantityText, billId, null);
                }
            });

        }
    }

    /**
     * Method reference handed to prepareBill; it opens the pick page with the fragment's current
     * client and product fields.
     */
    private void openPickPage(String productText) {
        PickActivity.start(this, clientId, productId, productName);
    }

    /**
     * The total text is bound to the binding's phone field; this is the only place the running
     * total is formatted for display.
     */
    private void showTotalQuantity(double quantity) {
        binding.setPhone(AppResources.getFormattedString(R.string.delivery_total_quantity,
                DecimalMath.formatQuantity(quantity)));
    }

    private void handleSkuClick(int itemId, BillRow billRow) {
        // Locked while an existing bill is in view-only state.
        if (viewOnly != null && !viewOnly) return;

        SkuEntity skuEntity = billRow.getSku();
        if (itemId == R.id.selectIV) {
            BillBean billBean = billRow.getBill();
            boolean isSelect = !skuEntity.isSelected;
            skuEntity.isSelected = isSelect;
            if (isSelect) {
                // Selecting adds the SKU quantity and selects its product and bill. Deselecting
                // subtracts it, then clears the product unless another of its SKUs is selected,
                // and clears the bill unless another product is selected.
                totalQuantity = DecimalMath.add2(totalQuantity, skuEntity.quantity);
                billBean.isSelected = true;
                billRow.getProduct().isSelected = true;
            } else {
                totalQuantity = DecimalMath.subtract2(totalQuantity, skuEntity.quantity);
                if (billBean != null) {
                    List<BillProduct> productList = billBean.products;
                    if (productList != null && productList.size() > 0) {
                        BillProduct product = billRow.getProduct();
                        product.isSelected = false;
                        for (SkuEntity skuEntity2 : product.skus) {
                            if (skuEntity2.isSelected) {
                                product.isSelected = true;
                                break;
                            }
                        }
                        billBean.isSelected = false;
                        for (BillProduct product1 : productList) {
                            if (product1.isSelected) {
                                billBean.isSelected = true;
                                break;
                            }
                        }
                    }
                }
            }
            deliveryDetailAdapter.notifyDataSetChanged();
            showTotalQuantity(totalQuantity);
        } else if (itemId == R.id.quantityTV) {
            SkuQuantityDialog.show(getContext(), skuEntity.skuShow,
                    AppResources.getFormattedString(R.string.owe_goods_quantity,
                            DecimalMath.formatQuantity(skuEntity.lackQty)),
                    DecimalMath.formatQuantity(skuEntity.quantity),
                    (dialog, quantity) -> confirmSkuQuantity(skuEntity, billRow, dialog, quantity));
        }
    }

    /**
     * Rejects more than is owed. Otherwise n2 is the change in the SKU quantity and is added to
     * the product and the bill total, and all three are persisted. E.g. SKU 2 to 4 in a product of
     * 6 and a bill of "10": n2 is 2, giving 8 and "12". In delete mode the running total shifts by
     * n2 as well.
     */
    private void confirmSkuQuantity(SkuEntity skuEntity, BillRow billRow, Dialog dialog, String quantity) {
        double number = DecimalMath.parseDecimal(quantity);
        if (number > skuEntity.lackQty) {
            ToastDialog.showMessageRes(getContext(), R.string.owe_more_then_quantity);
        } else {
            double n2 = DecimalMath.subtract2(number, skuEntity.quantity);
            BillProduct billProduct = billRow.getProduct();
            billProduct.quantity = DecimalMath.add2(billProduct.quantity, n2);
            deliveryViewModel.updateProductQuantity(billProduct);
            BillBean billBean = billRow.getBill();
            double total = DecimalMath.parseQuantity(billBean.totalQuantity);
            billBean.totalQuantity = DecimalMath.formatQuantity(DecimalMath.add2(total, n2));
            deliveryViewModel.updateBillTotal(billBean);
            skuEntity.quantity = number;
            deliveryViewModel.updateSku(skuEntity);
            dialog.dismiss();
            if (deleteMode) {
                showTotalQuantity(totalQuantity = DecimalMath.add2(totalQuantity, n2));
            }
            deliveryDetailAdapter.notifyDataSetChanged();
        }
    }
}
