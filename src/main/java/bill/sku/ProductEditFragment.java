/*
 * Edits one product line of a bill: the unit, quantity, price, discount, batch and dates, and,
 * when the product has SKUs, each SKU's quantity and price. onCreate reads the product, bill type
 * and save flag from the arguments. onViewCreated builds header and body rows from skuTitle and
 * product.skus and keys each SkuEntity by its itemIds in skuEntityMap. Most edits go through
 * applySkuQuantity, changeSkuPrice or refreshBillTotals, which change the shared product and
 * entities, call BillProductHelper.fillAmounts and rebind the layout. On confirm the map's
 * entities are copied back into product.skus, and the product is then either saved through
 * ProductViewModel or returned as the fragment result.
 */
package bill.sku;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.PricesBean;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.bean.bill.sku.SkuBodyItemBean;
import com.welbelor.jdxs.bean.bill.sku.SkuHeaderItemBean;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import app.binding2.BillProductSkuFragmentBinding;
import app.bill3.BillProductHelper;
import app.dialog.InputDialog;
import app.dialog.ToastDialog;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.EditTextUtils;
import app.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits one bill line. SKU quantities and prices live in skuEntityMap. Every change to an entity
 * also changes product.quantity and the line's undiscounted amount (price × quantity) by the same
 * difference; product.price is then that amount divided by quantity, and fillAmounts puts the
 * line's discount on it.
 */
public class ProductEditFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback, ValueConsumer<String> {
    /**
     * The object being edited; it is changed in place, bound to the layout, and saved or returned
     * on confirm.
     */
    private BillProduct product;
    /**
     * Shows product.units as wrapping chips; exactly one unit is marked selected after selectUnit
     * runs.
     */
    private UnitsAdapter unitAdapter;
    /**
     * Rows for the first SKU dimension, which allows several selections; onIndexedItem and the
     * select-all handler keep at least one of them selected.
     */
    private SkuHeaderAdapter skuHeaderAdapter;
    /**
     * Rows for the second SKU dimension in a two-part title, or one row per SKU otherwise.
     */
    private SkuBodyAdapter skuBodyAdapter;

    private BillProductSkuFragmentBinding binding;
    /**
     * Passed to the layout as its position and checked by isEditLocked to block batch and date
     * edits.
     */
    private int billType;
    /**
     * On confirm, true saves through viewModel and false hands the product back with
     * setResultObject.
     */
    private boolean autoSaveDb;
    /**
     * Number of "/"-separated parts in skuTitle. With 2, entities are keyed "headerId,bodyId";
     * with any other value, each body row's id is itself the key. It stays 0 when skuTitle is
     * empty.
     */
    private int skuDimension;

    private ArrayList<SkuHeaderItemBean> skuHeaderItems = new ArrayList<>();
    private ArrayList<SkuBodyItemBean> skuBodyItems = new ArrayList<>();
    /**
     * Created in onViewCreated, so it is null before the view exists. It holds the same SkuEntity
     * objects as product.skus, in their original order; a later entity with the same itemIds
     * replaces an earlier one.
     */
    private Map<String, SkuEntity> skuEntityMap;

    /**
     * Obtained at the end of onViewCreated and used only to save on confirm.
     */
    private ProductViewModel viewModel;

    /**
     * The values go into the argument Bundle so a fragment that is re-created gets the same input;
     * the keys must match those read in onCreate.
     */
    public static ProductEditFragment newInstance(BillProduct product, int billType, boolean autoSaveDb) {

        ProductEditFragment fragment = new ProductEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT_TAG", product);
        args.putInt("BILL_TYPE_TAG", billType);
        args.putBoolean("IS_AUTO_SAVE_DB_TAG", autoSaveDb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, product, billType and autoSaveDb keep their defaults.
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            Serializable serializable = bundle.getSerializable("PRODUCT_TAG");
            // A payload that is not a BillProduct is replaced by an empty BillProduct, so later
            // code always has a product to work on.
            if (serializable instanceof BillProduct) {
                product = (BillProduct) serializable;
            } else {
                product = new BillProduct();
            }
            // The SKU mode is recomputed from the SKU list itself: a product whose skus list is
            // non-empty is edited per SKU, whatever flag it arrived with.
            product.isSku = ListUtils.isNotEmpty(product.skus);
            billType = bundle.getInt("BILL_TYPE_TAG");
            autoSaveDb = bundle.getBoolean("IS_AUTO_SAVE_DB_TAG");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BillProductSkuFragmentBinding.inflate(inflater);
        binding.setPosition(billType);
        binding.setClickHandler(this);

        // The fragment is the item callback for all three adapters, so onIndexedItem tells their
        // rows apart by the type of the data object.
        unitAdapter = new UnitsAdapter(this);
        binding.itemList.setAdapter(unitAdapter);
        // Chips wrap onto new lines; auto-measure lets the list size itself to its content.
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        binding.itemList.setLayoutManager(manager);

        skuHeaderAdapter = new SkuHeaderAdapter(this);
        binding.unitList.setAdapter(skuHeaderAdapter);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        binding.unitList.setLayoutManager(flowLayoutManager);

        skuBodyAdapter = new SkuBodyAdapter(this);
        binding.skuList.setAdapter(skuBodyAdapter);

        // Typing in costInput calls accept, which sets every SKU row to the typed value as an
        // absolute quantity. The other three fields drive the discount, the line quantity and the
        // line price.
        EditTextUtils.bindTextWatcher(binding.costInput, this);
        EditTextUtils.bindTextWatcher(binding.nameInput, this::setDiscount);
        EditTextUtils.bindTextWatcher(binding.stockInput, this::setQuantity);
        EditTextUtils.bindTextWatcher(binding.priceInput, this::setPrice);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding.setSelected(product.isSku);
        binding.setProduct(product);
        binding.nameInput.setText(DecimalMath.formatRate(product.discount));
        // Select-all starts off, which matches the single header preselected further down.
        binding.setShowStock(false);

        // The map and both lists are rebuilt each time the view is created, so a re-created view
        // does not duplicate rows.
        skuEntityMap = new LinkedHashMap<>();
        skuHeaderItems.clear();
        skuBodyItems.clear();
        List<UnitsBean> units = product.units;
        if (!ListUtils.isEmpty(units)) {
            // The product's own list is sorted in place. Only the first unit whose id matches
            // product.unitId is marked selected.
            Collections.sort(units);
            String preSelectedUnitId = product.unitId;
            if (!TextUtils.isEmpty(preSelectedUnitId)) {
                for (UnitsBean bean : units) {
                    if (preSelectedUnitId.equals(bean.getId())) {
                        bean.isSelected = true;
                        break;
                    }
                }
            }
            unitAdapter.setItems(units);
        }

        String skuTitle = product.skuTitle;
        if (!TextUtils.isEmpty(skuTitle)) {
            // For example, a title "A/B" gives dimension 2, one header row per distinct first id
            // and one body row per distinct second id.
            String[] showTexts = skuTitle.split("/");
            skuDimension = showTexts.length;
            List<SkuEntity> skus = product.skus;
            if (null == skus)
                skus = new ArrayList<>();

            if (skuDimension == 2) {
                binding.setSkuName(showTexts[0]);
                binding.setSkuCode(showTexts[1]);
                // header ids and body ids share this map to mark what was already added
                Map<String, SkuHeaderItemBean> headerItemMap = new LinkedHashMap<>();
                for (SkuEntity entity : skus) {
                    // Each entity's itemIds must read "headerId,bodyId" and its skuShow
                    // "headerText/bodyText". Entities that do not split into exactly two parts get
                    // no row, but they are still put into the map below.
                    String[] itemIds = entity.itemIds.split(",");
                    String[] texts = entity.skuShow.split("/");
                    if (itemIds.length == 2 && texts.length == 2) {
                        if (!headerItemMap.containsKey(itemIds[0])) {
                            SkuHeaderItemBean itemBean = new SkuHeaderItemBean(itemIds[0], texts[0]);
                            // A header's quantity is the sum over its entities. For example, h1,b1
                            // with quantity 2 and h1,b2 with quantity 3 give header h1 the
                            // quantity 5.
                            itemBean.quantity = DecimalMath.formatQuantity(entity.quantity);
                            headerItemMap.put(itemIds[0], itemBean);
                            skuHeaderItems.add(itemBean);
                        } else {
                            SkuHeaderItemBean headerBean = headerItemMap.get(itemIds[0]);
                            if (null != headerBean) {
                                headerBean.quantity = DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(headerBean.quantity), entity.quantity));
                            }
                        }

                        // The body id is stored with a null value only to mark it as seen, so each
                        // body row is added once.
                        if (!headerItemMap.containsKey(itemIds[1])) {
                            headerItemMap.put(itemIds[1], null);
                            skuBodyItems.add(new SkuBodyItemBean(itemIds[1], texts[1]));
                        }
                    }
                }
            } else {
                // Each SKU is its own row. Stock is divided by unitRate so it reads in the
                // currently selected unit.
                binding.setSkuCode(skuTitle);
                binding.setShowPrice(true);
                for (SkuEntity entity : skus) {
                    SkuBodyItemBean itemBean = new SkuBodyItemBean(entity.itemIds, entity.skuShow);
                    itemBean.quantitySaleable = DecimalMath.divideToString(entity.getOpenableStock(), product.unitRate);
                    itemBean.quantityStore = DecimalMath.divideToString(entity.getStock(), product.unitRate);
                    skuBodyItems.add(itemBean);
                }
            }
            // This runs for both layouts; the map key is the raw itemIds string, which is the same
            // "headerId,bodyId" form used in the lookups for two dimensions.
            for (SkuEntity entity : skus) {
                skuEntityMap.put(entity.itemIds, entity);
            }
        }

        if (skuHeaderItems.size() > 0) {
            // The first header starts selected and cannot be clicked, so the selection is never
            // empty. Body rows show the quantity, price and stock of that header's entities; rows
            // with no entity under it keep their defaults.
            SkuHeaderItemBean preHeaderItemBean = skuHeaderItems.get(0);
            preHeaderItemBean.clickable = false;
            preHeaderItemBean.isSelected = true;
            for (SkuBodyItemBean itemBean : skuBodyItems) {
                SkuEntity entity = skuEntityMap.get(preHeaderItemBean.id + "," + itemBean.id);
                if (null != entity) {
                    itemBean.quantity = DecimalMath.formatQuantity(entity.quantity);
                    itemBean.price = DecimalMath.formatPrice(entity.price);
                    itemBean.quantitySaleable = DecimalMath.divideToString(entity.getOpenableStock(), product.unitRate);
                    itemBean.quantityStore = DecimalMath.divideToString(entity.getStock(), product.unitRate);
                }
            }
        }

        if (skuBodyItems.size() > 0) {
            // The first body row starts selected; the price-trend lookup relies on a selected body
            // row.
            skuBodyItems.get(0).isSelected = true;
        }

        skuHeaderAdapter.setItems(skuHeaderItems);
        skuBodyAdapter.setItems(skuBodyItems);

        // The ViewModel is scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        binding.executePendingBindings();
    }

    @Override
    public void onIndexedItem(int position, Object data) {
        if (data instanceof UnitsBean) {
            UnitsBean bean = (UnitsBean) data;
            // Tapping the unit that is already current does nothing. Otherwise a dialog asks
            // whether to change prices: the first callback keeps the existing prices, and the
            // second loads the new unit's prices.
            if (!bean.getId().equals(product.unitId)) {
                InputDialog.showTwoButtonDialog(getContext(), R.string.change_unit_price, R.string.no, R.string.yes,
                        (dialog, input) -> confirmUnitChange(bean, dialog, input),
                        (dialog, input) -> confirmUnitChangeWithPrice(bean, dialog, input));
            }
        } else if (data instanceof SkuHeaderItemBean) {
            View view = binding.getRoot();
            // Focus is cleared from any field before the rows are rebound.
            view.clearFocus();
            binding.unitList.requestLayout();
            binding.unitList.invalidate();

            SkuHeaderItemBean itemBean = (SkuHeaderItemBean) data;
            // A tap toggles the header. If that leaves no header selected, it is selected again,
            // so at least one header always stays selected.
            boolean preSelected = itemBean.isSelected;
            if (preSelected) {
                itemBean.isSelected = false;
            } else {
                itemBean.isSelected = true;
            }

            List<SkuHeaderItemBean> items = skuHeaderAdapter.getItems();
            if (null != items) {
                int selectedCount = 0;
                for (SkuHeaderItemBean item : items) {
                    if (item.isSelected) {
                        selectedCount++;
                    }
                }

                if (selectedCount == 0) {
                    itemBean.isSelected = true;
                }
            }

            refreshSkuAmounts();
        } else if (data instanceof SkuBodyItemBean) {
            SkuBodyItemBean itemBean = (SkuBodyItemBean) data;
            // Tapping the row body makes it the only selected body row.
            if (position == R.id.itemLL) {
                List<SkuBodyItemBean> items = skuBodyAdapter.getItems();
                if (ListUtils.isNotEmpty(items)) {
                    for (SkuBodyItemBean item : items) {
                        item.isSelected = false;
                    }
                }
                itemBean.isSelected = true;
                skuBodyAdapter.notifyDataSetChanged();
            } else if (position == R.id.addIV) {
                // The add and delete icons move the row, and each entity under the selected
                // headers, by plus or minus 1.
                adjustBodyQuantity(itemBean, 1f, true);
            } else if (position == R.id.deleteIV) {
                adjustBodyQuantity(itemBean, -1f, true);
            } else if (position == R.id.priceET) {
                // The text already stored on the row is parsed and applied as the new absolute
                // price, or as the new quantity for every selected header.
                changeSkuPrice(itemBean.id, DecimalMath.parsePrice(itemBean.price));
            } else if (position == R.id.quantityET) {
                applySkuQuantity(itemBean.id, DecimalMath.parseQuantity(itemBean.quantity), false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightTV) {
            // Entities were edited in place, so copying the map's values carries every SKU change
            // into the product.
            product.skus = new ArrayList<>(skuEntityMap.values());
            if (autoSaveDb) {
                // The save callback hides the loading indicator and leaves the screen.
                viewModel.saveProduct(getContext(), product, this::finishEditing);
            } else {
                setResultObject(product);
                goBack();
            }
        } else if (id == R.id.priceLineTV) {
            // A price trend needs exactly one entity: exactly one selected header and one selected
            // body row give the key "headerId,bodyId". Any other combination, or a missing skuId
            // or price entry, falls through to the message below.
            if (product.isSku) {
                List<SkuHeaderItemBean> items = skuHeaderAdapter.getItems();
                if (null == items) {
                    return;
                }
                int selectedCount = 0;
                String headerId = "";
                for (SkuHeaderItemBean item : items) {
                    if (item.isSelected) {
                        selectedCount++;
                        headerId = item.id;
                    }
                }

                if (selectedCount == 1) {
                    SkuBodyItemBean selectedBody = null;
                    List<SkuBodyItemBean> bodyItems = skuBodyAdapter.getItems();
                    if (ListUtils.isNotEmpty(bodyItems)) {
                        for (SkuBodyItemBean bodyItem : bodyItems) {
                            if (bodyItem.isSelected) {
                                selectedBody = bodyItem;
                                break;
                            }
                        }
                    }

                    if (null != selectedBody) {
                        SkuEntity entity = skuEntityMap.get(headerId + "," + selectedBody.id);
                        if (null != entity) {
                            String skuId = entity.getSkuId();
                            if (!TextUtils.isEmpty(skuId)) {
                                List<PricesBean> pricesBeans = product.prices;
                                if (ListUtils.isNotEmpty(pricesBeans)) {
                                    for (PricesBean priceBean : pricesBeans) {
                                        if (skuId.equals(priceBean.getSkuId())) {
                                            List<RecentPriceEntity> recentPrices = priceBean.recentPrices;
                                            RecentPriceDialog.show(getContext(), recentPrices);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ToastDialog.showMessage(getContext(), "价格走势只能显示确定特性组合或无价格走势");
            } else {
                // Without SKUs, the price entry that matches the current unitId supplies the
                // trend.
                List<PricesBean> pricesBeans = product.prices;
                if (ListUtils.isNotEmpty(pricesBeans)) {
                    for (PricesBean priceBean : pricesBeans) {
                        if (product.unitId.equals(priceBean.getUnitId())) {
                            List<RecentPriceEntity> entities = priceBean.recentPrices;
                            RecentPriceDialog.show(getContext(), entities);
                            return;
                        }
                    }
                }

                ToastDialog.showMessage(getContext(), "无价格走势");
            }
        } else if (id == R.id.produceDateLL) {
            // The date and batch pickers are ignored while isEditLocked returns true.
            if (isEditLocked()) {
                return;
            }

            DialogHelper.showDatePicker(getContext(), this::setProduceDate);
        } else if (id == R.id.validDateTitleLL) {
            if (isEditLocked()) {
                return;
            }

            DialogHelper.showDatePicker(getContext(), this::setValidDate);
        } else if (id == R.id.batchLL) {
            if (isEditLocked()) {
                return;
            }

            InputDialog.showFilteredInput(getContext(), R.string.batch, product.batchNo, R.string.enter_please, R.string.sure, this::setBatchNo);
        } else if (id == R.id.addIV) {
            // Line-level quantity steps change only product.quantity, never letting it fall below
            // 0. The price stays the same and fillAmounts recomputes the totals.
            product.quantity = DecimalMath.add2(product.quantity, 1);
            refreshBillTotals();
        } else if (id == R.id.deleteIV) {
            product.quantity = DecimalMath.add2(product.quantity, -1);
            if (product.quantity < 0)
                product.quantity = 0;
            refreshBillTotals();
        } else if (id == R.id.donateIV) {
            // Flips the donate flag and rebinds; no amounts are recomputed here.
            product.setDonate(!product.isDonate());
            binding.setProduct(product);
            binding.executePendingBindings();
        } else if (id == R.id.addTotalIV) {
            // The watcher is removed while the field is rewritten; otherwise setText would call
            // accept and set every row to the new total as an absolute value. Instead each row
            // moves by the delta: with the field at 2, the field shows 3 and every row gains 1.
            String s = binding.costInput.getText().toString();
            EditTextUtils.removeTextWatcher(binding.costInput);
            binding.costInput.setText(DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(s), 1)));
            applySkuQuantity(null, 1f, true);
            EditTextUtils.bindTextWatcher(binding.costInput, this);
        } else if (id == R.id.deleteTotalIV) {
            String s = binding.costInput.getText().toString();
            EditTextUtils.removeTextWatcher(binding.costInput);
            binding.costInput.setText(DecimalMath.formatQuantity(DecimalMath.add2(DecimalMath.parseQuantity(s), -1)));
            applySkuQuantity(null, -1f, true);
            EditTextUtils.bindTextWatcher(binding.costInput, this);
        } else if (id == R.id.selectALLHeaderTV || id == R.id.selectALLHeaderIV) {
            List<SkuHeaderItemBean> items = skuHeaderAdapter.getItems();
            // showStock, on while every header is selected, toggles select-all.
            // Deselecting all leaves only the first header selected and non-clickable, so the
            // selection is never empty.
            boolean selectAll = !binding.getShowStock();
            if (ListUtils.isNotEmpty(items)) {
                if (selectAll) {
                    for (SkuHeaderItemBean item : items) {
                        item.isSelected = true;
                        item.clickable = true;
                    }
                } else {
                    for (SkuHeaderItemBean item : items) {
                        item.isSelected = false;
                        item.clickable = true;
                    }
                    SkuHeaderItemBean item = items.get(0);
                    item.isSelected = true;
                    item.clickable = false;
                }

                refreshSkuAmounts();
            }

            // The flag records the new state, so the next tap does the opposite.
            binding.setShowStock(selectAll);
            binding.executePendingBindings();
        }
    }

    private void adjustBodyQuantity(SkuBodyItemBean itemBean, double change, boolean quickAdjust) {
        // The shown quantity moves by change and never goes below 0: "1" with -1 becomes "0", and
        // "0" with -1 stays "0". The entities are then moved by the same delta.
        double currentQuantity = DecimalMath.add2(DecimalMath.parseQuantity(itemBean.quantity), change);
        currentQuantity = currentQuantity < 0 ? 0 : currentQuantity;
        itemBean.quantity = DecimalMath.formatQuantity(currentQuantity);
        applySkuQuantity(itemBean.id, change, quickAdjust);
        skuBodyAdapter.notifyItemChanged(skuBodyAdapter.indexOf(itemBean));
    }

    /**
     * The undiscounted amount moves by (new price - old price) × SKU quantity. For example, a SKU
     * with quantity 4 going from price 5 to 6 adds 4 to it. For two dimensions, the change applies
     * to this body under every selected header.
     */
    private void changeSkuPrice(String bodyId, double price) {
        // With one dimension the body id is the map key itself.
        if (skuDimension != 2) {
            SkuEntity entity = skuEntityMap.get(bodyId);
            if (null != entity) {
                double difPrice = DecimalMath.subtract2(price, entity.price);
                double difAmount = DecimalMath.multiply2(difPrice, entity.quantity);
                // The undiscounted amount is rebuilt from price × quantity before the difference
                // is added. For example, quantity 10 at price 3 is 30; a 4-piece SKU going from 5
                // to 6 makes it 34 and the price 3.4.
                product.amount = DecimalMath.add2(DecimalMath.multiply2(product.price, product.quantity), difAmount);
                product.price = DecimalMath.normalizePrice(DecimalMath.divide2(product.amount, product.quantity));
                BillProductHelper.fillAmounts(product);
                // The entity's price is updated only after the difference is computed, because the
                // difference needs the old price.
                entity.price = price;
            }
        } else {
            // Each selected header's entity for this body gets the same new price, and the totals
            // move once per entity.
            List<SkuHeaderItemBean> items = skuHeaderAdapter.getItems();
            for (SkuHeaderItemBean item : items) {
                if (item.isSelected) {
                    SkuEntity entity = skuEntityMap.get(item.id + "," + bodyId);
                    if (null != entity) {
                        double difPrice = DecimalMath.subtract2(price, entity.price);
                        double difAmount = DecimalMath.multiply2(difPrice, entity.quantity);
                        product.amount = DecimalMath.add2(DecimalMath.multiply2(product.price, product.quantity), difAmount);
                        product.price = DecimalMath.normalizePrice(DecimalMath.divide2(product.amount, product.quantity));
                        BillProductHelper.fillAmounts(product);
                        entity.price = price;
                    }
                }
            }
        }
        binding.setProduct(product);
        binding.executePendingBindings();
    }

    private void refreshSkuAmounts() {
        refreshSkuList(0);
    }

    /**
     * Refreshes which headers can be clicked, the select-all flag and the body rows. The argument
     * is a delta added to each row's shown quantity when several headers are selected; 0 leaves
     * the quantities alone.
     */
    private void refreshSkuList(double del) {
        List<SkuHeaderItemBean> headerItemBeans = skuHeaderAdapter.getItems();
        List<SkuHeaderItemBean> selectedHeaders = new ArrayList<>();
        SkuHeaderItemBean selectedHeader = null;
        if (null != headerItemBeans) {
            for (SkuHeaderItemBean item : headerItemBeans) {
                if (item.isSelected) {
                    // Every selected header is made clickable first; if only one remains selected,
                    // it is then locked so it cannot be deselected.
                    item.clickable = true;
                    selectedHeaders.add(item);
                    selectedHeader = item;
                }
            }

            if (selectedHeaders.size() == 1 && null != selectedHeader) {
                selectedHeader.clickable = false;
            }

            // Select-all shows as on only when every header is selected.
            binding.setShowStock(!selectedHeaders.isEmpty() && selectedHeaders.size() == headerItemBeans.size());
        }

        List<SkuBodyItemBean> bodyItems = skuBodyAdapter.getItems();
        if (null != bodyItems) {
            if (selectedHeaders.size() == 1 && null != selectedHeader) {
                // With one header selected, each row shows that header's entity, including its own
                // quantity and price.
                for (SkuBodyItemBean item : bodyItems) {
                    SkuEntity entity = skuEntityMap.get(selectedHeader.id + "," + item.id);
                    if (null != entity) {
                        item.quantity = DecimalMath.formatQuantity(entity.quantity);
                        item.price = DecimalMath.formatPrice(entity.price);
                        item.quantityStore = DecimalMath.divideToString(entity.getStock(), product.unitRate);
                        item.quantitySaleable = DecimalMath.divideToString(entity.getOpenableStock(), product.unitRate);
                    }
                }
            } else {

                // With several headers selected, each row shows stock summed over them and divided
                // by unitRate. For example, stock 6 and 4 at unitRate 2 shows 5. The quantities
                // are not read back from the entities.
                for (SkuBodyItemBean item : bodyItems) {
                    double sumStockQuantity = 0;
                    double sumSaleableQuantity = 0;
                    for (SkuHeaderItemBean headerItem : selectedHeaders) {
                        SkuEntity entity = skuEntityMap.get(headerItem.id + "," + item.id);
                        if (null != entity) {
                            sumStockQuantity = DecimalMath.add2(sumStockQuantity, entity.getStock());
                            sumSaleableQuantity = DecimalMath.add2(sumSaleableQuantity, entity.getOpenableStock());
                        }
                    }
                    if (!selectedHeaders.isEmpty()) {
                        item.quantityStore = DecimalMath.formatQuantity(DecimalMath.divide2(sumStockQuantity, product.unitRate));
                        item.quantitySaleable = DecimalMath.formatQuantity(DecimalMath.divide2(sumSaleableQuantity, product.unitRate));
                    }
                    if (del != 0) {
                        // The shown quantity is shifted by the delta and never goes below 0.
                        double sum = DecimalMath.add2(DecimalMath.parseQuantity(item.quantity), del);
                        sum = sum < 0 ? 0 : sum;
                        item.quantity = DecimalMath.formatQuantity(sum);
                    }
                }
            }
        }
        skuBodyAdapter.setItems(bodyItems);
        skuBodyAdapter.notifyDataSetChanged();
        skuHeaderAdapter.notifyDataSetChanged();
        binding.executePendingBindings();
    }

    /**
     * If del is true, quantity is a delta; if it is false, quantity is the new absolute value. An
     * empty bodyId applies the value to every body row and then redraws the list.
     */
    private void applySkuQuantity(String bodyId, double quantity, boolean del) {
        if (TextUtils.isEmpty(bodyId)) {
            List<SkuBodyItemBean> beans = skuBodyAdapter.getItems();
            for (SkuBodyItemBean itemBean : beans) {
                applySkuQuantity(itemBean.id, quantity, del);
                // In absolute mode the row text is set directly, never below 0; in delta mode
                // refreshSkuList shifts it instead.
                if (!del) {
                    itemBean.quantity = DecimalMath.formatQuantity(quantity < 0 ? 0 : quantity);
                }
            }

            // After the whole-list update, the rows are redrawn. A delta shifts their shown
            // quantities by the same value; an absolute value has already been set on them.
            refreshSkuList(del ? quantity : 0);
        } else {
            if (skuDimension != 2) {
                SkuEntity entity = skuEntityMap.get(bodyId);
                if (null != entity) {
                    double totalQuantity = entity.quantity;
                    if (del) {
                        quantity = DecimalMath.add2(quantity, totalQuantity);
                    }
                    // Quantities never go below 0; a delta that would go under 0 stops at 0, so
                    // the difference can be smaller than the delta.
                    quantity = quantity < 0 ? 0 : quantity;
                    // Only the difference is pushed into the totals. For example, quantity 3 at
                    // price 5 with delta -1 becomes 2, so product.quantity drops by 1 and the
                    // undiscounted amount by 5.
                    double difQuantity = DecimalMath.subtract2(quantity, totalQuantity);
                    product.amount = DecimalMath.add2(DecimalMath.multiply2(product.price, product.quantity), DecimalMath.multiply2(difQuantity, entity.price));
                    product.quantity = DecimalMath.add2(product.quantity, difQuantity);
                    product.price = DecimalMath.normalizePrice(DecimalMath.divide2(product.amount, product.quantity));
                    BillProductHelper.fillAmounts(product);
                    // The entity is updated last, because the difference above needs its old
                    // quantity.
                    entity.quantity = quantity;
                }
            } else {
                // Each selected header's entity for this body gets the same new quantity. The
                // header's own total moves by the same difference, so it still equals the sum of
                // its entities. For example, a header at "5" with an entity going from 2 to 4
                // shows "7".
                List<SkuHeaderItemBean> headerItemBeans = skuHeaderAdapter.getItems();
                for (SkuHeaderItemBean item : headerItemBeans) {
                    if (item.isSelected) {
                        SkuEntity entity = skuEntityMap.get(item.id + "," + bodyId);
                        if (null != entity) {
                            double headerQuantity = DecimalMath.parseQuantity(item.quantity);
                            double totalQuantity = entity.quantity;
                            double newQuantity = quantity;
                            if (del) {
                                newQuantity = DecimalMath.add2(quantity, totalQuantity);
                            }
                            newQuantity = newQuantity < 0 ? 0 : newQuantity;
                            double difQuantity = DecimalMath.subtract2(newQuantity, totalQuantity);
                            item.quantity = DecimalMath.formatQuantity(DecimalMath.add2(headerQuantity, difQuantity));
                            product.amount = DecimalMath.add2(DecimalMath.multiply2(product.price, product.quantity), DecimalMath.multiply2(difQuantity, entity.price));
                            product.quantity = DecimalMath.add2(product.quantity, difQuantity);
                            product.price = DecimalMath.normalizePrice(DecimalMath.divide2(product.amount, product.quantity));
                            BillProductHelper.fillAmounts(product);
                            entity.quantity = newQuantity;
                        }
                    }
                }
            }

            // Header totals may have changed, so the header list and the product are rebound.
            skuHeaderAdapter.notifyDataSetChanged();
            binding.setProduct(product);
            binding.executePendingBindings();
        }
    }

    private void confirmUnitChange(UnitsBean bean, Dialog dialog, String input) {
        // Only the unit, rate and stock text change here; prices and amounts stay as they were
        // apart from the fillAmounts refresh.
        selectUnit(bean);
        if (product.isSku) {
            refreshSkuAmounts();
        } else {
            refreshBillTotals();
        }
        DialogHelper.dismissSafely(dialog);
    }

    private void confirmUnitChangeWithPrice(UnitsBean bean, Dialog dialog, String input) {
        selectUnit(bean);
        if (product.isSku) {
            // Maps skuId to the price listed for the new unit; a later entry for the same skuId
            // replaces an earlier one.
            Map<String, Double> priceMap = new LinkedHashMap<>();
            List<PricesBean> pricesBeans = product.prices;
            if (ListUtils.isNotEmpty(pricesBeans)) {
                String unitId = product.unitId;
                if (!TextUtils.isEmpty(unitId)) {
                    for (PricesBean pricesBean : pricesBeans) {
                        if (unitId.equals(pricesBean.getUnitId())) {
                            priceMap.put(pricesBean.getSkuId(), pricesBean.getPrice());
                        }
                    }
                }
            }

            // Entities with a listed price are repriced by the same difference formula as
            // changeSkuPrice; entities without one keep their price. fillAmounts runs once after
            // the loop, since each step rebuilds the amount from price × quantity anyway.
            for (SkuEntity entity : skuEntityMap.values()) {
                Double price = priceMap.get(entity.getSkuId());
                if (null != price) {
                    double newPrice = DecimalMath.normalizePrice(price);
                    double difAmount = DecimalMath.multiply2(DecimalMath.subtract2(newPrice, entity.price), entity.quantity);
                    product.amount = DecimalMath.add2(DecimalMath.multiply2(product.price, product.quantity), difAmount);
                    product.price = DecimalMath.normalizePrice(DecimalMath.divide2(product.amount, product.quantity));
                    entity.price = newPrice;
                }
            }
            BillProductHelper.fillAmounts(product);
            binding.setProduct(product);
            refreshSkuAmounts();
        } else {
            // Without SKUs the line simply takes the price the new unit carries.
            product.price = bean.getPrice();
            refreshBillTotals();
        }
        DialogHelper.dismissSafely(dialog);
    }

    private void selectUnit(UnitsBean bean) {
        // Copies the chosen unit's id, name and rate onto the product and marks it as the only
        // selected chip.
        product.unitId = bean.getId();
        product.unitName = bean.getName();
        product.unitRate = bean.getRate();
        List<UnitsBean> items = unitAdapter.getItems();
        for (UnitsBean itemBean : items) {
            itemBean.isSelected = false;
        }
        bean.isSelected = true;
        unitAdapter.setItems(items);
        // Stock text reads "stock/openable" in the new unit. For example, stock 24 at rate 12
        // shows 2 before the slash. Each entity's stock text is rebuilt the same way.
        product.stockShow = DecimalMath.normalizeQuantity(DecimalMath.divideToString(product.getStock(), bean.getRate())) + "/" + DecimalMath.normalizeQuantity(DecimalMath.divideToString(product.getOpenableStock(), bean.getRate()));

        for (SkuEntity entity : skuEntityMap.values()) {
            entity.stockShow = DecimalMath.divideToString(entity.getStock(), bean.getRate()) + "/" + DecimalMath.divideToString(entity.getOpenableStock(), bean.getRate());
        }
    }

    /**
     * Given to saveProduct as its completion callback.
     */
    private void finishEditing() {
        DialogHelper.hideLoading();
        goBack();
    }

    // bill type 10 always, and bill type 11 when linked to an original bill detail, keep batch and dates fixed
    private boolean isEditLocked() {
        return billType == 10 || (billType == 11 && !TextUtils.isEmpty(product.originalBillDetailId));
    }

    /**
     * Stores the batch number from the input dialog, rebinds, then closes the dialog.
     */
    private void setBatchNo(Dialog dialog, String batchNo) {
        product.batchNo = batchNo;
        binding.setProduct(product);
        binding.executePendingBindings();
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * The month arrives as Android's date picker reports it, starting at 0, and is passed
     * unchanged to DateUtil.formatDate.
     */
    private void setProduceDate(DatePicker view, int year, int month, int dayOfMonth) {
        product.produceDate = DateUtil.formatDate(year, month, dayOfMonth);
        binding.setProduct(product);
        binding.executePendingBindings();
    }

    private void setValidDate(DatePicker view, int year, int month, int dayOfMonth) {
        product.validDate = DateUtil.formatDate(year, month, dayOfMonth);
        binding.setProduct(product);
        binding.executePendingBindings();
    }

    /**
     * A negative discount is stored as 0; fillAmounts then applies it to the line.
     */
    private void setDiscount(String s) {
        double discount = DecimalMath.parseDecimal(s);
        discount = discount < 0 ? 0 : discount;
        product.discount = discount;
        BillProductHelper.fillAmounts(product);
        binding.setProduct(product);
        binding.executePendingBindings();
    }

    /**
     * Sets the line quantity directly; SKU entities are not changed.
     */
    private void setQuantity(String s) {
        product.quantity = DecimalMath.parseQuantity(s);
        refreshBillTotals();
    }

    /**
     * Replaces the line price directly; SKU prices are not changed.
     */
    private void setPrice(String s) {
        product.price = DecimalMath.parseQuantity(s);
        refreshBillTotals();
    }

    /**
     * Recomputes the line's amounts from its current price, quantity and discount, then pushes
     * them to the layout.
     */
    private void refreshBillTotals() {
        BillProductHelper.fillAmounts(product);
        binding.setProduct(product);
        binding.executePendingBindings();
    }

    /**
     * Receives costInput text: the parsed value becomes the absolute quantity of every body row
     * under the selected headers.
     */
    @Override
    public void accept(final String content) {
        applySkuQuantity(null, DecimalMath.parseQuantity(content), false);
    }
}
