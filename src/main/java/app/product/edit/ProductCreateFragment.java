/*
 * Drives the main product create-or-edit form: it loads a ProductBean from the fragment arguments,
 * binds it to the layout, and takes values back from child screens, dialogs and the image picker.
 * System config read in the constructor sets defaults for a new product and decides whether the
 * costing radios and the batch toggle can be changed. Before saving, the caller is expected to run
 * validateInput, then fillProductFields and updateImageUrls, which turn the temporary spec, price
 * and image state into the fields the product is saved with. setProduct swaps in another product
 * and resets the images and the status selection.
 */
package app.product.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.welbelor.jdxs.R;
import app.binding2.ProductCreateBaseBinding;
import app.dialog.SelectDialog;
import app.dialog.ToastDialog;
import app.image.preview.ImagePickerHelper;
import app.listener.IndexedItemCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.FileUtils;
import app.util.ListUtils;
import com.welbelor.jdxs.bean.dialog.SelectBean;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.SpusBean;
import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.product.create.price.PriceActivity;
import com.welbelor.jdxs.module.product.create.spu.SpuActivity;
import com.welbelor.jdxs.module.product.create.unit.UnitActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import product.image.ImageListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The image adapter's list is the single image state, and its trailing empty string is the add
 * slot. statusItems caches the status dialog selection and is rebuilt from the product's status
 * codes when needed.
 */
public class ProductCreateFragment extends BaseFragment implements View.OnClickListener, ValueConsumer<List<SelectBean>>, IndexedItemCallback<String> {

    private ProductBean product;
    private ImageListAdapter imageAdapter;

    private ProductCreateBaseBinding binding;
    /**
     * Null until the status dialog returns or onCreate parses an existing status string. While
     * null, row6LL opens the dialog from the full resource list.
     */
    private List<SelectBean> statusItems;

    // 1: 移动加权 (method1RB), 2: method2RB
    private int costingMode = 1;

    /**
     * Used only as the batch flag for new products. Existing products keep their own flag.
     */
    private boolean batchEnabled = false;

    /**
     * When false, the costing radios are disabled for new and existing products alike.
     */
    private boolean taxIncluded = true;
    /**
     * When false, swipeTV never toggles the batch flag.
     */
    private boolean editable = true;

    /**
     * Reads the system config once per instance, so an instance the system recreates reads it
     * again. Each recognised field name sets one flag from whether its value equals a fixed
     * string. costingMode becomes 1 for one value and 2 for any other. Unknown field names and a
     * null or empty list leave the defaults.
     */
    public ProductCreateFragment() {
        ArrayList<ConfigBean> configList = SystemConfigData.getConfig();
        if (configList != null && configList.size() > 0) {
            for (ConfigBean config : configList) {
                switch (config.getFieldName()) {
                    case "qypcgl": // 是否启用批次管理
                        batchEnabled = "是".equals(config.getValue());
                        break;
                    case "cbhsf": // 成本核算方式
                        costingMode = "移动加权".equals(config.getValue()) ? 1 : 2;
                        break;
                    case "tycbhs": // 统一成本核算
                        taxIncluded = "是".equals(config.getValue());
                        break;
                    case "sfyxxgpcglff": // 是否允许修改批次管理方法
                        editable = "是".equals(config.getValue());
                        break;
                }
            }
        }
    }

    /**
     * Stores the product under "PRODUCT_TAG", which onCreate reads back.
     */
    static public ProductCreateFragment newInstance(ProductBean product) {
        ProductCreateFragment createProductFragment = new ProductCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_TAG", product);
        createProductFragment.setArguments(bundle);
        return createProductFragment;
    }

    /**
     * Returns the adapter's live list, which may still hold the empty add-slot entry.
     */
    List<String> getImages() {
        return imageAdapter.getItems();
    }

    /**
     * Returns true when a check fails and a message has been shown, and false when everything
     * passes. A product needs a bar code or a self code, a name, and a non-empty unit text. When
     * specs are selected, the SKU price rows are then checked against those selections.
     */
    boolean validateInput() {
        if (TextUtils.isEmpty(product.getBarCode()) && TextUtils.isEmpty(product.getSelfCode())) {
            ToastDialog.showMessageRes(getContext(), R.string.barcode_selfcode_not_null);
            return true;
        }

        if (TextUtils.isEmpty(product.getName())) {
            ToastDialog.showMessageRes(getContext(), R.string.name_not_null);
            return true;
        }

        if (TextUtils.isEmpty(binding.countText.getText().toString())) {
            ToastDialog.showMessageRes(getContext(), R.string.product_create_unit_hint);
            return true;
        }

        // skuItemIds collects every selected item id across all spec groups. skuItemMap counts
        // selected items per group and keeps the groups in insertion order.
        ArrayList<String> skuItemIds = new ArrayList<>();
        Map<String, Integer> skuItemMap = new LinkedHashMap<>();
        List<SkuBean> list = product.tempSkuBeans;
        if (list != null) {
            for (SkuBean skuBean : list) {
                for (SkuItemBean skuItemBean : skuBean.getDictItems()) {
                    if (skuItemBean.isSelected) {
                        skuItemIds.add(skuItemBean.getId());
                        if (skuItemMap.containsKey(skuBean.getId())) {
                            Integer count = skuItemMap.get(skuBean.getId());
                            if (count != null) {
                                skuItemMap.put(skuBean.getId(), count + 1);
                            }
                        } else {
                            skuItemMap.put(skuBean.getId(), 1);
                        }
                    }
                }
            }
        }

        List<PriceBean> prices = product.getPricesTemp();
        // With no base price rows, one price row per combination is assumed.
        int pricesSize = 1;
        if (ListUtils.isNotEmpty(prices)) {
            pricesSize = prices.size();
        }

        // Expected combinations: the count of the single group, or the first two group counts
        // multiplied. For example, 2 colours and 3 sizes give 6, and with 2 price rows 12 SKU
        // price rows are required.
        int itemOfCount = 1;
        if (skuItemIds.size() > 0) {
            if (skuItemMap.size() == 1) {
                List<Integer> countList = new ArrayList<Integer>(skuItemMap.values());
                itemOfCount = countList.get(0);
            } else {
                List<Integer> countList = new ArrayList<Integer>(skuItemMap.values());
                itemOfCount = countList.get(0) * countList.get(1);
            }

            List<PriceBean> pricesSku = product.getPricesSkuTemp();
            if (ListUtils.isNotEmpty(pricesSku)) {
                if (itemOfCount * pricesSize != pricesSku.size()) {
                    ToastDialog.showMessageRes(getContext(), R.string.product_create_sku_item_check_error);
                    return true;
                }

                // Every id in a row's comma-separated itemIds must be one of the selected items. A
                // row that points at an unselected item fails.
                for (PriceBean price : pricesSku) {
                    String itemIds = price.getItemIds();
                    if (itemIds.contains(",")) {
                        String[] itemIdArray = itemIds.split(",");
                        for (String itemId : itemIdArray) {
                            if (!skuItemIds.contains(itemId)) {
                                ToastDialog.showMessageRes(getContext(), R.string.product_create_sku_item_check_error);
                                return true;
                            }
                        }
                    } else if (!skuItemIds.contains(itemIds)) {
                        ToastDialog.showMessageRes(getContext(), R.string.product_create_sku_item_check_error);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The list holds at most 4 entries. Below that, the new path goes just before the trailing
     * placeholder, so ["a",""] becomes ["a","b",""]. At 4 entries the last one, the placeholder,
     * is replaced, which leaves 4 real images and no add slot. For an empty list the index is
     * forced to 1, so the path is inserted at 0.
     */
    private void addImage(String imagePath) {
        List<String> imageUrls = imageAdapter.getItems();
        int imageSize = imageUrls.size();
        if (imageSize == 4) {
            imageUrls.remove(imageSize - 1);
            imageUrls.add(imagePath);
        } else {
            // insert before the trailing placeholder item
            int index = imageSize;
            if (index - 1 < 0) {
                index = 1;
            }
            imageUrls.add(index - 1, imagePath);
        }

        imageAdapter.setItems(imageUrls);
        imageAdapter.notifyDataSetChanged();

        // Forces the scroll view to measure again after the image grid changes size.
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanBarcodeIV:
                CaptureActivity.open(this);
                break;
            case R.id.row4LL:
                ClassifyActivity.startWithType1(this);
                break;
            case R.id.row3LL:
                UnitActivity.openFor(this, product);
                break;
            case R.id.row7LL:
                SpuActivity.openFor(this, product);
                break;
            case R.id.row8LL:
                PriceActivity.openFor(this, product);
                break;
            case R.id.row6LL:
                // With no cached selection, the dialog is built from the status string array with
                // nothing preselected.
                if (statusItems == null) {
                    SelectDialog.showSelectFromResList(getContext(), R.string.product_status,
                            R.array.home_sort2_item_all, this);
                } else {
                    // The dialog gets copies, so changes it makes to them do not touch statusItems
                    // until accept stores the list it returns.
                    List<SelectBean> items = new ArrayList<>();
                    for (SelectBean item : statusItems) {
                        items.add(new SelectBean(item.isSelected, item.index, item.text));
                    }
                    SelectDialog.showSelectByResId(getContext(), R.string.product_status, items, this);
                }
                break;
            case R.id.swipeTV:
                // Batch management can only be toggled on a product not yet used, and only when
                // the config allows it.
                if (!product.used && editable) {
                    boolean isBatch = !product.isBatch();
                    product.setBatch(isBatch);
                    binding.setProduct(product);
                    binding.executePendingBindings();
                }
                break;
        }
    }

    /**
     * Maps the checked radio id to the product's costing value: 1 for method1RB, 2 for method2RB.
     */
    private void onCostingChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.method1RB:
                product.setCosting(1);
                break;
            case R.id.method2RB:
                product.setCosting(2);
                break;
        }
    }

    /**
     * index carries the id of the clicked view inside an image cell, passed by the adapter.
     */
    @Override
    public void onIndexedItem(int index, String data) {
        switch (index) {
            case R.id.addCL:
                ImagePickerHelper.openImagePicker(this);
                break;
            case R.id.deleteIV:
                binding.scrollView.requestLayout();
                binding.scrollView.invalidate();
                break;
        }
    }

    /**
     * Status codes are 1-based positions in the list. For example, selecting the first and third
     * of four entries gives names "A,C" and codes "1,3". The trailing comma is trimmed from both
     * strings.
     */
    @Override
    public void accept(List<SelectBean> status) {
        statusItems = status;

        StringBuilder sbName = new StringBuilder();
        StringBuilder sbCode = new StringBuilder();
        int index = 1;
        for (SelectBean selectBean : statusItems) {
            if (selectBean.isSelected) {
                sbName.append(selectBean.text).append(",");
                sbCode.append(index).append(",");
            }
            index++;
        }

        if (sbName.length() > 1) {
            sbName.deleteCharAt(sbName.length() - 1);
        }
        if (sbCode.length() > 1) {
            sbCode.deleteCharAt(sbCode.length() - 1);
        }

        product.statusName = sbName.toString();
        product.setStatus(sbCode.toString());

        binding.setProduct(product);
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable obj = args.getSerializable("PRODUCT_TAG");
            if (obj instanceof ProductBean) {
                product = (ProductBean) obj;
                // Rebuilds the dialog selection from the stored codes. Code "2" marks the second
                // resource entry. ++index produces the 1-based code, and index - 1 is passed as
                // the zero-based position.
                String statusString = product.getStatus();
                if (!TextUtils.isEmpty(statusString)) {
                    String[] states = statusString.split(",");
                    if (states.length > 0) {
                        List<String> statusList = Arrays.asList(states);
                        ArrayList<SelectBean> items = new ArrayList<>();
                        int index = 0;
                        ArrayList<String> strings = AppResources.getStringList(R.array.home_sort2_item_all);
                        for (String text : strings) {
                            items.add(new SelectBean(statusList.contains(String.valueOf(++index)), index - 1, text));
                        }
                        statusItems = items;
                    }
                }
            }
        }

        // When no product was passed, an empty one is used, so the rest of the fragment can assume
        // product is non-null.
        if (product == null) {
            product = new ProductBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductCreateBaseBinding.inflate(inflater, container, false);
        binding.setClickListener(this);

        imageAdapter = new ImageListAdapter(getContext(), this);
        binding.recyclerView.setAdapter(imageAdapter);

        // A new product, one with an empty id, takes its costing mode and batch flag from config.
        // It gets the costing listener when taxIncluded is true, so radio changes are written back
        // to the product.
        if (TextUtils.isEmpty(product.getId())) {
            product.setCosting(costingMode);
            product.setBatch(batchEnabled);

            if (!taxIncluded) {
                binding.radioGroup.setEnabled(false);
                binding.radioGroup.setClickable(false);
                binding.radioAll.setEnabled(false);
                binding.radioAll.setClickable(false);
                binding.radioEnabled.setEnabled(false);
                binding.radioEnabled.setClickable(false);
            } else {
                binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    onCostingChecked(group, checkedId);
                });
            }
        } else {
            // An existing product locks the radios once it has been used or when the config
            // disables them. Otherwise radio changes are written back through onCostingChecked.
            if (product.used || !taxIncluded) {
                binding.radioGroup.setEnabled(false);
                binding.radioGroup.setClickable(false);
                binding.radioAll.setEnabled(false);
                binding.radioAll.setClickable(false);
                binding.radioEnabled.setEnabled(false);
                binding.radioEnabled.setClickable(false);
            } else {
                binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    onCostingChecked(group, checkedId);
                });
            }
        }

        // The initial check happens after the listener is attached, so an editable form also
        // writes this value back to the product.
        if (product.getCosting() == 2) {
            binding.radioGroup.check(R.id.method2RB);
        } else {
            binding.radioGroup.check(R.id.method1RB);
        }

        binding.setProduct(product);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker helper claims its own request codes first. A picked path is added to
        // the grid.
        if (ImagePickerHelper.handleResult(this, requestCode, resultCode, data, s -> {
            addImage(s);
        })) return;

        // barcode scan result
        if (requestCode == 116) {
            if (data != null) {
                String text = data.getStringExtra("RESULT_BARCODE");
                if (!TextUtils.isEmpty(text)) {
                    binding.searchEdit.setText(text);
                    binding.searchEdit.setSelection(text.length());
                }
            }
            return;
        }

        // A ProductBean result comes from the unit, spec or price screens. Only their unit, spec,
        // price, industry category and carriage fields are copied, so edits made in this form stay
        // in place.
        Serializable obj = getResultObject(requestCode, resultCode, data);
        if (obj instanceof ProductBean) {
            ProductBean result = (ProductBean) obj;
            product.setPricesTemp(result.getPricesTemp());
            product.setPricesSkuTemp(result.getPricesSkuTemp());
            product.setGeneralUnitId(result.getGeneralUnitId());

            product.tempSkuBeans = result.tempSkuBeans;
            product.IndustryCategoryString = result.IndustryCategoryString;
            product.setIndustryCategoryCode(result.getIndustryCategoryCode());

            product.isSetPrice = result.isSetPrice;

            product.setCarriage(result.getCarriage());
            product.setCarriageQty(result.getCarriageQty());

            binding.setProduct(product);
            binding.executePendingBindings();
        } else if (obj instanceof ClassifyBean) {
            ClassifyBean result = (ClassifyBean) obj;
            product.setProductCategoryId(result.getId());
            product.classifyName = result.getName();

            binding.setProduct(product);
            binding.executePendingBindings();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns temporary form state into saved fields. A missing bar code takes the self code. Each
     * spec group with selected items becomes a SpusBean whose value is the comma-joined item ids.
     * Prices come from the SKU rows when there are any, and otherwise from the base rows that have
     * a unit id.
     */
    void fillProductFields() {
        if (TextUtils.isEmpty(product.getBarCode())) {
            product.setBarCode(product.getSelfCode());
        }

        List<SkuBean> tempSkuBeans = product.tempSkuBeans;
        if (tempSkuBeans != null) {
            StringBuilder sb = new StringBuilder();
            List<SpusBean> spus = new ArrayList<>();
            for (SkuBean skuBean : tempSkuBeans) {
                sb.setLength(0);
                for (SkuItemBean itemBean : skuBean.getDictItems()) {
                    if (itemBean.isSelected) {
                        sb.append(itemBean.getId());
                        sb.append(",");
                    }
                }

                // Groups with no selected items are skipped. If no group qualifies, spus on the
                // product is left unchanged.
                if (sb.length() > 1) {
                    sb.deleteCharAt(sb.length() - 1);
                    SpusBean spusBean = new SpusBean();
                    spusBean.setSpuId(skuBean.getId());
                    spusBean.setSpuValue(sb.toString());
                    spusBean.setSku(skuBean.isSelected);

                    spus.add(spusBean);
                }
            }

            if (spus.size() > 0) {
                product.setSpus(spus);
            }
        }

        List<PriceBean> prices = product.getPricesTemp();
        List<PriceBean> tempPrices = new ArrayList<>();
        for (PriceBean priceBean : prices) {
            if (!TextUtils.isEmpty(priceBean.getUnitId())) {
                tempPrices.add(priceBean);
            }
        }
        List<PriceBean> pricesSkuTemp = product.getPricesSkuTemp();
        if (ListUtils.isEmpty(pricesSkuTemp)) {
            product.setPrices(tempPrices);
        } else {
            // SKU rows are edited as strings, so each price is parsed into its numeric field
            // before the rows become the product's prices.
            for (PriceBean price : pricesSkuTemp) {
                price.setOriginalPrice(DecimalMath.parsePrice(price.originalPriceString));
                price.setImportantCustomerPrice(DecimalMath.parsePrice(price.importantCustomerPriceString));
                price.setReferRetailPrice(DecimalMath.parsePrice(price.referRetailPriceString));
                price.setGeneralCustomerPrice(DecimalMath.parsePrice(price.generalCustomerPriceString));
                price.setWeixinCustomerPrice(DecimalMath.parsePrice(price.weixinCustomerPriceString));
            }
            product.setPrices(pricesSkuTemp);
        }
    }

    /**
     * The first non-empty entry becomes the main image and the rest are comma-joined as other
     * images. For example, ["a","b","c",""] gives main "a" and others "b,c". A list of one entry
     * or fewer clears both fields.
     */
    public void updateImageUrls() {
        List<String> imageUrls = imageAdapter.getItems();
        if (imageUrls.size() > 1) {
            List<String> temp = new ArrayList<>();
            for (String imageUrl : imageUrls) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    temp.add(imageUrl);
                }
            }

            StringBuilder sbImg = new StringBuilder();
            String imageUrl = "";
            int index = 1;
            for (String url : temp) {
                if (index == 1) {
                    imageUrl = url;
                } else {
                    sbImg.append(url).append(",");
                }
                index++;
            }

            if (sbImg.toString().endsWith(",")) {
                sbImg.deleteCharAt(sbImg.length() - 1);
            }

            product.setOtherImageUrls(sbImg.toString());
            product.setImageUrl(imageUrl);
        } else {
            product.setOtherImageUrls(null);
            product.setImageUrl(null);
        }
    }

    /**
     * Builds the grid from the product: the main image first, then the non-empty comma-separated
     * other images. An empty add slot is appended while there are fewer than 4.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String mainImageUrl = product.getImageUrl();
        String imageUrls = product.getOtherImageUrls();
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(mainImageUrl)) {
            images.add(mainImageUrl);
        }
        if (!TextUtils.isEmpty(imageUrls)) {
            String[] items = imageUrls.split(",");
            if (items.length > 0) {
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        images.add(item);
                    }
                }
            }
        }

        if (images.size() < 4) {
            images.add("");
        }

        imageAdapter.setItems(images);
    }

    /**
     * Replaces the product and clears the cached status selection. If the view exists, it deletes
     * the files behind the current image entries and resets the grid to a single add slot. The
     * product is also stored in the arguments, so onCreate picks it up if the fragment is
     * recreated.
     */
    void setProduct(ProductBean product) {
        this.product = product;
        statusItems = null;
        if (binding != null) {
            binding.setProduct(product);
            if (imageAdapter != null) {
                List<String> items = imageAdapter.getItems();
                for (String item : items) {
                    FileUtils.deleteFile(item);
                }
                ArrayList<String> temp = new ArrayList<>();
                temp.add("");

                imageAdapter.setItems(temp);
            }
            binding.executePendingBindings();
            binding.scrollView.requestLayout();
            binding.scrollView.invalidate();
        }
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT_TAG", product);
        setArguments(args);
    }

}
