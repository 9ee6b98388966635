/*
 * Edits a product's prices per unit and, where specifications exist, per specification
 * combination, then returns them on the product. onViewCreated builds priceMaps: one entry per
 * unit of the product's temporary prices, each with rows for the same combinations in the same
 * order. selectUnit puts one entry in the list, and the unit tabs switch between entries. A row's
 * price can be converted into the other units by their rates, batch entry fills a whole unit, and
 * scan and image results return through onActivityResult to the row recorded beforehand. Saving
 * flattens all rows into pricesSkuTemp, which the next visit uses for prefilling.
 */
package product.price;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.PriceMapBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding2.ProductCreatePriceFragmentBinding;
import app.dialog.InputDialog;
import app.image.preview.ImagePickerHelper;
import app.listener.IndexedItemCallback;
import app.exec.ThreadUtil;
import app.titleselect.TitleSelectAdapter;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.FileUtils;
import app.util.GsonUtils;
import app.util.ListUtils;

public class ProductPriceFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<PriceBean> {
    private final LocalRepository localRepository = LocalRepository.getInstance();
    private ProductCreatePriceFragmentBinding binding;
    private PriceAdapter adapter;
    private TitleSelectAdapter unitAdapter;
    private ProductBean product;
    /**
     * Holds one entry per unit, in the order of the product's temporary prices, which is also the
     * tab order. Every entry's list has the same rows in the same order, which is what lets rows
     * be matched across units by index.
     */
    private ArrayList<PriceMapBean> priceMaps;
    private PriceAutoCopyDialog copyDialog;

    /**
     * Row index waiting for a scanned barcode, or -1 when none. It is set before the scanner opens
     * and reset once the code is applied.
     */
    private int scanPosition = -1;
    /**
     * Row index waiting for a picked image, or -1. It is set by the add-image action and reset in
     * applyImageUrl.
     */
    private int imagePosition = -1;
    /**
     * Index into priceMaps of the unit shown in the list, kept up to date by selectUnit.
     */
    private int selectedUnit = 0;

    private void applyImageUrl(String uri) {
        // If the recorded row is no longer in the current list, the URL is dropped and
        // imagePosition keeps its value.
        List<PriceBean> items = adapter.getItems();
        if (imagePosition >= 0 && imagePosition < items.size()) {
            PriceBean data = items.get(imagePosition);
            data.setImageUrl(uri);
            adapter.notifyItemChanged(imagePosition);
            imagePosition = -1;
        }
    }

    /**
     * Converts a price just edited in one row of the shown unit into the same row of every other
     * unit. The value is divided by the shown unit's rate and multiplied by the target unit's
     * rate. Only the five price fields are handled; any other field id changes nothing. For
     * example, 24 entered for a unit of rate 12 gives 24 / 12 = 2, so a rate-6 unit receives 2 × 6
     * = 12.
     */
    private void syncPriceToUnits(PriceBean price, int fieldId) {
        if (!binding.isPriceEnabled()) return;

        PriceMapBean baseMap = priceMaps.get(selectedUnit);
        if (null == baseMap) return;

        double baseRate = DecimalMath.parseDecimal(baseMap.unitRate);
        List<PriceBean> sourceList = baseMap.list;
        if (ListUtils.isEmpty(sourceList)) return;

        // The row is looked up in the shown unit's list. If it isn't there (index -1), nothing is
        // converted.
        int index = sourceList.indexOf(price);
        if (index <= -1) return;

        // Only the beans of the other units change. Those units are not on screen and show the new
        // values when selectUnit rebinds them.
        for (PriceMapBean targetMap : priceMaps) {
            if (baseMap == targetMap) continue;

            double rate = DecimalMath.parseDecimal(targetMap.unitRate);
            List<PriceBean> items = targetMap.list;
            if (ListUtils.isEmpty(items)) continue;

            // Uses the same index in the other unit, because every unit's list is built from the
            // same combinations in the same order.
            PriceBean data = items.get(index);

            if (fieldId == R.id.originalPriceET) {
                double value = DecimalMath.parsePrice(price.originalPriceString);
                double baseUnitPrice = DecimalMath.divide2(value, baseRate);
                double targetUnitPrice = DecimalMath.multiply2(baseUnitPrice, rate);
                data.originalPriceString = DecimalMath.formatPrice(targetUnitPrice);

            } else if (fieldId == R.id.referRetailPriceET) {
                double value = DecimalMath.parsePrice(price.referRetailPriceString);
                double baseUnitPrice = DecimalMath.divide2(value, baseRate);
                double targetUnitPrice = DecimalMath.multiply2(baseUnitPrice, rate);
                data.referRetailPriceString = DecimalMath.formatPrice(targetUnitPrice);

            } else if (fieldId == R.id.importantCustomerPriceET) {
                double value = DecimalMath.parsePrice(price.importantCustomerPriceString);
                double baseUnitPrice = DecimalMath.divide2(value, baseRate);
                double targetUnitPrice = DecimalMath.multiply2(baseUnitPrice, rate);
                data.importantCustomerPriceString = DecimalMath.formatPrice(targetUnitPrice);

            } else if (fieldId == R.id.generalCustomerPriceET) {
                double value = DecimalMath.parsePrice(price.generalCustomerPriceString);
                double baseUnitPrice = DecimalMath.divide2(value, baseRate);
                double targetUnitPrice = DecimalMath.multiply2(baseUnitPrice, rate);
                data.generalCustomerPriceString = DecimalMath.formatPrice(targetUnitPrice);

            } else if (fieldId == R.id.weixinCustomerPriceET) {
                double value = DecimalMath.parsePrice(price.weixinCustomerPriceString);
                double baseUnitPrice = DecimalMath.divide2(value, baseRate);
                double targetUnitPrice = DecimalMath.multiply2(baseUnitPrice, rate);
                data.weixinCustomerPriceString = DecimalMath.formatPrice(targetUnitPrice);

            }
        }
    }

    /**
     * Applies the batch dialog's entries. Each non-empty field, barcode included, overwrites that
     * field in every row of the shown unit. With the copy switch on, each non-empty price is also
     * converted by rate into every row of the other units. Empty fields leave rows unchanged, and
     * the barcode is never copied to other units.
     */
    private void applyBatchPrices(Dialog dialog, PriceBean price) {
        boolean hasBarCode = !TextUtils.isEmpty(price.getBarCode());
        boolean hasOriginalPrice = !TextUtils.isEmpty(price.originalPriceString);
        boolean hasReferRetailPrice = !TextUtils.isEmpty(price.referRetailPriceString);
        boolean hasImportantCustomerPrice = !TextUtils.isEmpty(price.importantCustomerPriceString);
        boolean hasGeneralCustomerPrice = !TextUtils.isEmpty(price.generalCustomerPriceString);
        boolean hasWeixinCustomerPrice = !TextUtils.isEmpty(price.weixinCustomerPriceString);

        // 先赋值各种价格条码
        PriceMapBean baseMap = priceMaps.get(selectedUnit);
        if (null != baseMap) {
            List<PriceBean> sourceList = baseMap.list;
            if (!ListUtils.isEmpty(sourceList)) {
                for (PriceBean data : sourceList) {
                    if (hasBarCode) data.setBarCode(price.getBarCode());
                    if (hasOriginalPrice) data.originalPriceString = price.originalPriceString;
                    if (hasReferRetailPrice) data.referRetailPriceString = price.referRetailPriceString;
                    if (hasImportantCustomerPrice) data.importantCustomerPriceString = price.importantCustomerPriceString;
                    if (hasGeneralCustomerPrice) data.generalCustomerPriceString = price.generalCustomerPriceString;
                    if (hasWeixinCustomerPrice) data.weixinCustomerPriceString = price.weixinCustomerPriceString;
                }
            }
        }

        // 自定义录入按换算比例填充到其他辅助单位
        if (binding.isPriceEnabled()) {
            // Each entered price is brought to a rate-1 value once, outside the loops. For
            // example, 30 for a rate-6 unit becomes 5; a rate-1 unit then gets 5 and a rate-12
            // unit gets 60.
            double baseRate = DecimalMath.parseDecimal(baseMap.unitRate);
            double originalPrice = DecimalMath.divide2(DecimalMath.parsePrice(price.originalPriceString), baseRate);
            double referRetailPrice = DecimalMath.divide2(DecimalMath.parsePrice(price.referRetailPriceString), baseRate);
            double importantCustomerPrice = DecimalMath.divide2(DecimalMath.parsePrice(price.importantCustomerPriceString), baseRate);
            double generalCustomerPrice = DecimalMath.divide2(DecimalMath.parsePrice(price.generalCustomerPriceString), baseRate);
            double weixinCustomerPrice = DecimalMath.divide2(DecimalMath.parsePrice(price.weixinCustomerPriceString), baseRate);

            for (PriceMapBean targetMap : priceMaps) {
                if (baseMap == targetMap) continue;

                double rate = DecimalMath.parseDecimal(targetMap.unitRate);
                List<PriceBean> list = targetMap.list;

                if (ListUtils.isEmpty(list)) continue;

                for (PriceBean data : list) {
                    if (hasOriginalPrice) {
                        data.originalPriceString = DecimalMath.formatPrice(DecimalMath.multiply2(originalPrice, rate));
                    }
                    if (hasReferRetailPrice) {
                        data.referRetailPriceString = DecimalMath.formatPrice(DecimalMath.multiply2(referRetailPrice, rate));
                    }
                    if (hasImportantCustomerPrice) {
                        data.importantCustomerPriceString = DecimalMath.formatPrice(DecimalMath.multiply2(importantCustomerPrice, rate));
                    }
                    if (hasGeneralCustomerPrice) {
                        data.generalCustomerPriceString = DecimalMath.formatPrice(DecimalMath.multiply2(generalCustomerPrice, rate));
                    }
                    if (hasWeixinCustomerPrice) {
                        data.weixinCustomerPriceString = DecimalMath.formatPrice(DecimalMath.multiply2(weixinCustomerPrice, rate));
                    }
                }
            }
        }

        // Selecting the same unit again rebinds its list so the overwritten rows appear. The
        // dialog is closed only after that.
        selectUnit(selectedUnit);
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Blanks the image, barcode and five prices of every row in every unit; the typed input is not
     * used. The list then returns to the first unit.
     */
    private void clearAllPrices(Dialog dialog, String input) {
        for (PriceMapBean priceMapBean : priceMaps) {
            List<PriceBean> items = priceMapBean.list;
            if (ListUtils.isEmpty(items)) continue;

            for (PriceBean item : items) {
                item.setImageUrl("");
                item.setBarCode("");
                item.originalPriceString = "";
                item.referRetailPriceString = "";
                item.importantCustomerPriceString = "";
                item.generalCustomerPriceString = "";
                item.weixinCustomerPriceString = "";
            }
        }

        selectUnit(0);
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Handles the row actions sent by the adapter; data is used as the image path for deleting and
     * for previewing.
     */
    private void onItemAction(int position, int vid, String data) {
        if (vid == R.id.deleteIV) {
            // The row's image reference is cleared and the file at data is deleted; the row is
            // then redrawn without the image.
            adapter.getItem(position).setImageUrl(null);
            FileUtils.deleteFile(data);
            adapter.notifyItemChanged(position);

        } else if (vid == R.id.addCL) {
            // The row is remembered because the picker returns its result later, through
            // onActivityResult, which applies it to this row.
            imagePosition = position;
            ImagePickerHelper.openImagePicker(this);

        } else if (vid == R.id.imageCL) {
            ImageActivity.start(getContext(), data);

        }
    }

    /**
     * The tab label is not needed, since the tab position is the index into priceMaps.
     */
    private void onUnitTabSelected(int position, String label) {
        selectUnit(position);
    }

    public static ProductPriceFragment newInstance(ProductBean data) {
        ProductPriceFragment fragment = new ProductPriceFragment();
        Bundle args = new Bundle();
        // The product is read back under the same key in onCreate.
        args.putSerializable("PRODUCT_TAG", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Positions that are out of range, or given before priceMaps exists, are ignored, so
     * selectedUnit and the tabs stay unchanged. For example, with two units, selectUnit(2) does
     * nothing.
     */
    private void selectUnit(int position) {
        if (ListUtils.isEmpty(priceMaps)) return;
        if (priceMaps.size() <= position) return;

        selectedUnit = position;
        PriceMapBean priceMap = priceMaps.get(position);

        // The hint shows the unit's rate description built by updateUnitRateShow.
        binding.setHintText(priceMap.unitRateString);
        adapter.setItems(priceMap.list);
        binding.executePendingBindings();

        unitAdapter.setSelectedPosition(position);
        unitAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the label that describes a unit against the base unit, which is the first temporary
     * price. A missing rate, a rate of "0" or unit type 0 gets the default unit label. Otherwise
     * the string resource is filled with the rate, this unit's name, the rate again and the base
     * unit's name.
     */
    private void updateUnitRateShow(PriceBean base, PriceBean target) {
        String rateString = target.getUnitRate();
        if (TextUtils.isEmpty(rateString) || rateString.equals("0") || target.getUnitType() == 0) {
            target.unitRateShowString = AppResources.getString(R.string.unit_default);

        } else {
            target.unitRateShowString = AppResources.getFormattedString(
                    R.string.unit_rate_demo, rateString, target.unitName,
                    rateString, base.unitName
            );
        }
    }

    @Override
    public void onIndexedItem(int vid, PriceBean data) {
        // The row's index in the shown list is recorded before the scanner opens, and
        // onActivityResult applies the scanned code to that row.
        if (vid == R.id.scanIV) {
            List<PriceBean> items = adapter.getItems();
            scanPosition = items.indexOf(data);
            CaptureActivity.open(this);
        } else {
            // 后台线程执行同步
            ThreadUtil.runOnDiskIo(() -> syncPriceToUnits(data, vid));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker gets the first look. When it consumes the result, it has already passed
        // the URL to applyImageUrl.
        if (ImagePickerHelper.handleResult(this, requestCode, resultCode, data, this::applyImageUrl)) {
            return;
        }

        if (requestCode == 116 && null != data) {
            String barcode = data.getStringExtra("RESULT_BARCODE");
            if (TextUtils.isEmpty(barcode)) {
                return;
            }

            // An open batch dialog takes priority: the code fills the dialog's barcode field and
            // no row is changed.
            if (null != copyDialog && copyDialog.isShowing()) {
                copyDialog.applyScannedCode(barcode);

            } else {
                List<PriceBean> items = adapter.getItems();
                // Otherwise the code goes to the row recorded in onIndexedItem. If that index is
                // -1 or no longer in the shown list, nothing happens.
                if (scanPosition >= 0 && scanPosition < items.size()) {
                    PriceBean data1 = items.get(scanPosition);
                    data1.setBarCode(barcode);
                    adapter.notifyItemChanged(scanPosition);
                    scanPosition = -1;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();

        if (vid == R.id.backIV) {
            goBack();

        } else if (vid == R.id.batchEntryTV) {
            // The reference is kept so that a barcode scanned from the dialog can be routed back
            // to it in onActivityResult.
            copyDialog = PriceAutoCopyDialog.create(this, new PriceBean(), (dialog, price) -> {
                applyBatchPrices(dialog, price);
            });

        } else if (vid == R.id.rightTV) {
            // Clearing happens only after the user confirms in the input dialog.
            InputDialog.showInputWithTitle(getContext(), "将清空所有价格、条码和图片", R.string.sure, (dialog, input) -> {
                clearAllPrices(dialog, input);
            });

        } else if (vid == R.id.right2TV) {
            // Rows of all units are gathered unit after unit, in priceMaps order. This is the list
            // that onViewCreated matches against on the next visit.
            List<PriceBean> prices = new ArrayList<>();
            for (PriceMapBean item : priceMaps) {
                List<PriceBean> list = item.list;
                if (ListUtils.isEmpty(list)) continue;
                prices.addAll(list);
            }

            // isSetPrice only says whether any rows exist, not whether any price was filled in.
            product.isSetPrice = prices.size() > 0;
            product.setPricesSkuTemp(prices);
            setResultObject(product);
            goBack();

        } else if (vid == R.id.scaleLL) {
            // Toggles and stores the unit-conversion copy setting; binding.setPriceEnabled carries
            // the flag into the layout (its check icon), and the copy code reads it back.
            boolean enable = !binding.isPriceEnabled();
            localRepository.setProductUnitPriceCopy(enable);
            binding.setPriceEnabled(enable);
            binding.executePendingBindings();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            Serializable data = bundle.getSerializable("PRODUCT_TAG");
            // An argument that is not a ProductBean is replaced by an empty product.
            if (data instanceof ProductBean) {
                product = (ProductBean) data;
            } else {
                product = new ProductBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = ProductCreatePriceFragmentBinding.inflate(inflater);

        this.binding.setClickHandler(this);

        // The fragment serves the adapter in two roles: as its item callback (for scans and rate
        // conversion) and, through onItemAction, as its handler for row actions.
        adapter = new PriceAdapter(this, this::onItemAction);
        unitAdapter = new TitleSelectAdapter(this::onUnitTabSelected, 0);

        this.binding.itemList.setAdapter(adapter);
        this.binding.priceList.setAdapter(unitAdapter);

        this.binding.setTitleText(product.getName());

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean priceEnabled = localRepository.getProductUnitPriceCopy();
        this.binding.setPriceEnabled(priceEnabled);

        List<SkuBean> skuList = product.tempSkuBeans;
        List<PriceBean> prices = product.getPrices();
        List<PriceBean> tempPrices = product.getPricesTemp();

        // Without temporary unit prices there is nothing to edit, so the header (batch entry and
        // the copy switch) is hidden and no lists are built.
        if (ListUtils.isEmpty(tempPrices)) {
            this.binding.setLoading(false);

        } else {
            this.binding.setLoading(true);
            binding.toolbar.setLeftText(AppResources.getString(R.string.clean));
            binding.toolbar.setTipText(AppResources.getString(R.string.save));

            // 没有规格模板时从已有价格中提取
            if (ListUtils.isEmpty(skuList) && !ListUtils.isEmpty(prices)) {
                skuList = new ArrayList<>();
                Map<String, SkuItemBean> skuMap1 = new LinkedHashMap<>();
                Map<String, SkuItemBean> skuMap2 = new LinkedHashMap<>();
                // Rebuilds at most two specification dimensions from the saved prices. Ids such as
                // "a,b" and names such as "x / y" are split side by side; the first part feeds
                // skuMap1 and the second feeds skuMap2, with duplicates removed by id in
                // first-seen order and every item marked selected. For example, ids "1,5", "1,6"
                // and "2,5" give dimension one {1, 2} and dimension two {5, 6}. Parts after the
                // second are ignored.
                for (PriceBean price : prices) {
                    String ids = price.getItemIds();
                    String names = price.getItemNames();
                    if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(names)) continue;
                    String[] labels = ids.split(",");
                    String[] values = names.split(" / ");
                    // Prices whose id count and name count differ are skipped rather than paired
                    // wrongly.
                    if (labels.length != values.length) continue;
                    if (labels.length == 1) {
                        String label = labels[0];
                        if (!skuMap1.containsKey(label)) {
                            SkuItemBean item = new SkuItemBean();
                            item.isSelected = true;
                            item.setId(label);
                            item.setLabel(values[0]);
                            skuMap1.put(label, item);
                        }
                    } else {
                        String label1 = labels[0];
                        if (!skuMap1.containsKey(label1)) {
                            SkuItemBean item1 = new SkuItemBean();
                            item1.isSelected = true;
                            item1.setId(label1);
                            item1.setLabel(values[0]);
                            skuMap1.put(label1, item1);
                        }
                        String label2 = labels[1];
                        if (!skuMap2.containsKey(label2)) {
                            SkuItemBean item2 = new SkuItemBean();
                            item2.isSelected = true;
                            item2.setId(label2);
                            item2.setLabel(values[1]);
                            skuMap2.put(label2, item2);
                        }
                    }
                }
                if (skuMap1.size() > 0) {
                    SkuBean skuBean1 = new SkuBean();
                    skuBean1.setDictItems(new ArrayList<>(skuMap1.values()));
                    skuList.add(skuBean1);
                }
                if (skuMap2.size() > 0) {
                    SkuBean skuBean2 = new SkuBean();
                    skuBean2.setDictItems(new ArrayList<>(skuMap2.values()));
                    skuList.add(skuBean2);
                }
            }

            // Holds one template row per specification combination, with only its ids and names.
            // It stays empty when there are no specifications or no combination can be formed.
            List<PriceBean> temp = new ArrayList<>();

            if (null != skuList) {
                // Only dimensions with at least one selected item count, and the break adds each
                // dimension once.
                List<SkuBean> skus = new ArrayList<>();
                if (skuList.size() > 0) {
                    for (SkuBean bean1 : skuList) {
                        List<SkuItemBean> dictItems = bean1.getDictItems();
                        if (null != dictItems && dictItems.size() > 0) {
                            for (SkuItemBean bean2 : dictItems) {
                                if (bean2.isSelected) {
                                    skus.add(bean1);
                                    break;
                                }
                            }
                        }
                    }
                }

                // One dimension gives a row per selected item. Two dimensions give every pairing
                // of selected items, joined with "," and " / " in the format parsed above; for
                // example, 2 colours by 3 sizes give 6 rows. Any other count leaves temp empty.
                switch (skus.size()) {
                    case 1:
                        SkuBean bean1 = skus.get(0);
                        List<SkuItemBean> items = bean1.getDictItems();
                        for (SkuItemBean bean2 : items) {
                            if (bean2.isSelected) {
                                PriceBean priceBean = new PriceBean();
                                priceBean.setItemIds(bean2.getId());
                                priceBean.setItemNames(bean2.getLabel());
                                temp.add(priceBean);
                            }
                        }
                        break;
                    case 2:
                        SkuBean firstSku = skus.get(0);
                        SkuBean secondSku = skus.get(1);
                        List<SkuItemBean> items1 = firstSku.getDictItems();
                        List<SkuItemBean> items2 = secondSku.getDictItems();
                        for (SkuItemBean item1 : items1) {
                            if (item1.isSelected) {
                                for (SkuItemBean item2 : items2) {
                                    if (item2.isSelected) {
                                        PriceBean priceBean = new PriceBean();
                                        priceBean.setItemIds(item1.getId() + "," + item2.getId());
                                        priceBean.setItemNames(item1.getLabel() + " / " + item2.getLabel());
                                        temp.add(priceBean);
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            // 组装列表
            priceMaps = new ArrayList<>();
            // The first temporary price is the base unit that every rate label is described
            // against.
            PriceBean basePrice = tempPrices.get(0);

            // With combinations, each unit gets a new row per combination, carrying that unit's
            // id, rate, type and carriage fields. This keeps all units' lists in the same order
            // and length.
            if (temp.size() > 0) {
                binding.titleView.setVisibility(View.VISIBLE);
                for (PriceBean item : tempPrices) {
                    updateUnitRateShow(basePrice, item);

                    List<PriceBean> itemPrices = new ArrayList<>();
                    for (PriceBean item2 : temp) {
                        PriceBean priceBean = new PriceBean();
                        priceBean.setItemIds(item2.getItemIds());
                        priceBean.setItemNames(item2.getItemNames());
                        priceBean.setProductId(item.getProductId());
                        priceBean.setUnitId(item.getUnitId());
                        priceBean.setUnitRate(item.getUnitRate());
                        priceBean.setUnitType(item.getUnitType());
                        priceBean.setCarriage(item.getCarriage());
                        priceBean.setCarriageQty(item.getCarriageQty());
                        itemPrices.add(priceBean);
                    }

                    priceMaps.add(new PriceMapBean(item.unitRateShowString, item.getUnitRate(), itemPrices));
                }

            } else {
                // Without combinations, each unit has a single row, made by GsonUtils.cloneViaJson
                // from its temporary price.
                binding.titleView.setVisibility(View.GONE);
                for (PriceBean item : tempPrices) {
                    updateUnitRateShow(basePrice, item);

                    List<PriceBean> items1 = new ArrayList<>();
                    items1.add(GsonUtils.cloneViaJson(item, PriceBean.class));
                    priceMaps.add(new PriceMapBean(item.unitRateShowString, item.getUnitRate(), items1));
                }
            }

            // 保存在内存里面的价格需要预填充
            List<PriceBean> pricesSkuTemp = product.getPricesSkuTemp();
            if (!ListUtils.isEmpty(pricesSkuTemp)) {
                // 建立价格映射表
                Map<String, PriceBean> map = new LinkedHashMap<>();
                for (PriceBean item : pricesSkuTemp) {
                    // The key is the unit id followed directly by the item ids; for example, unit
                    // "u1" with ids "3,7" gives "u13,7". A later saved row with the same key
                    // replaces an earlier one.
                    map.put(item.getUnitId() + item.getItemIds(), item);
                }

                // 相同的填充
                for (PriceMapBean priceMap : priceMaps) {
                    List<PriceBean> items1 = priceMap.list;
                    if (ListUtils.isEmpty(items1)) continue;
                    for (PriceBean item : items1) {
                        String key = item.getUnitId() + item.getItemIds();

                        // Only the editable fields are copied over; the row keeps the ids and unit
                        // fields from the new build.
                        if (map.containsKey(key)) {
                            PriceBean price = map.get(key);
                            item.setImageUrl(price.getImageUrl());
                            item.setBarCode(price.getBarCode());
                            item.originalPriceString = price.originalPriceString;
                            item.referRetailPriceString = price.referRetailPriceString;
                            item.importantCustomerPriceString = price.importantCustomerPriceString;
                            item.generalCustomerPriceString = price.generalCustomerPriceString;
                            item.weixinCustomerPriceString = price.weixinCustomerPriceString;
                        }
                    }
                }
            }

            // The first unit is selected before the tab labels are set. Both follow the order of
            // tempPrices, so a tab's index matches its priceMaps index.
            selectUnit(0);

            ArrayList<String> list = new ArrayList<>();

            String id = product.getGeneralUnitId();
            // A null general unit id is replaced by an empty string so the equals call below
            // cannot throw. In that case no tab gets the marker unless a unit's id is itself
            // empty.
            if (null == id) id = "";

            for (PriceBean item : tempPrices) {
                if (id.equals(item.getUnitId())) {
                    list.add(item.unitName + "(常用)");
                } else {
                    list.add(item.unitName);
                }
            }

            unitAdapter.setItems(list);
        }
    }
}
