/*
 * Edits up to four unit and price rows of a product and hands the product back with its new price
 * list. The product arrives in the fragment arguments. After the view exists, loadData copies the
 * first four stored prices into price1 to price4, starts a background fetch of the unit list, and
 * posts the default-row display to the main thread. Clicks open the unit picker or the delivery
 * dialog, or change the default row; each writes into the same four fields and refreshes the
 * binding. Save validates through PriceUtils, keeps the base row plus the rows marked isSave, and
 * sets the product as the result.
 */
package product.price2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.UnitApi;

import app.binding2.ProductCreateUnitBinding;

import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;

import app.listener.BillHeaderCallback;

import app.exec.ThreadUtil;

import app.ui.BaseFragment;

import app.util.AppResources;
import app.util.DialogHelper;
import app.util.KeyboardUtils;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.UnitBean;

import net.ResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductPriceFragment extends BaseFragment implements View.OnClickListener {

    private ProductBean product;
    private ProductCreateUnitBinding binding;
    /**
     * Maps unit name to UnitBean in fetch order, with the add entry first. Null or empty means the
     * list must be fetched before the picker can open. Because it is keyed by name, two units with
     * the same name leave only the later one.
     */
    private Map<String, UnitBean> unitMap;
    private PriceBean price1;
    private PriceBean price2;
    private PriceBean price3;
    private PriceBean price4;
    /**
     * One-based default row, where 1 is the base row price1; setUnitType instead uses values 0 to
     * 3.
     */
    private int defaultUnitIndex = 1;

    private final UnitApi unitRepository = UnitApi.create();

    /**
     * With no cached map, the picker opens from the fetch callback once the units arrive;
     * otherwise it opens at once.
     */
    private void chooseUnit(final PriceBean r) {
        if (unitMap == null || unitMap.size() == 0) {
            loadUnits(() -> openUnitPickerDirect(r));
        } else {
            showUnitPicker(r);
        }
    }

    /**
     * Rebinds all four rows at once and asks the scroll view to lay out and redraw, so changed
     * rows show immediately.
     */
    private void refreshPrices() {
        binding.setPurchasePrice(price1);
        binding.setRetailPrice(price2);
        binding.setWholesalePrice(price3);
        binding.setVipPrice(price4);

        // 刷新视图并展示给用户
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    /**
     * Rows beyond the stored list get fresh beans. For example, a product with two prices fills
     * price1 and price2 from its list and creates new beans for rows 3 and 4.
     */
    private void initPrices(ProductBean product) {
        if (product == null) return;

        List<PriceBean> prices = product.getPricesTemp();
        if (prices != null) {
            int innerLen = prices.size();
            price1 = innerLen > 0 ? prices.get(0) : new PriceBean();
            price2 = innerLen > 1 ? prices.get(1) : new PriceBean();
            price3 = innerLen > 2 ? prices.get(2) : new PriceBean();
            price4 = innerLen > 3 ? prices.get(3) : new PriceBean();
        } else {
            price1 = new PriceBean();
            price2 = new PriceBean();
            price3 = new PriceBean();
            price4 = new PriceBean();
        }

        // 设置单位类型UI序号
        price1.setUnitType(0);
        price2.setUnitType(1);
        price3.setUnitType(2);
        price4.setUnitType(3);

        // 单品默认单位
        String generalUnitId = product.getGeneralUnitId();
        // The match ignores case. If the general unit matches none of rows 2 to 4,
        // defaultUnitIndex keeps its current value, which starts at 1.
        if (!TextUtils.isEmpty(generalUnitId)) {
            if (generalUnitId.equalsIgnoreCase(price2.getUnitId())) {
                defaultUnitIndex = 2;
            } else if (generalUnitId.equalsIgnoreCase(price3.getUnitId())) {
                defaultUnitIndex = 3;
            } else if (generalUnitId.equalsIgnoreCase(price4.getUnitId())) {
                defaultUnitIndex = 4;
            }
        }

        // 单位是否已被使用
        if (product.used && !TextUtils.isEmpty(product.getId())) {
            // Runs only for a product marked used that already has an id. Each row with a unit
            // asks the server whether that unit is in use. A true answer sets isUsed on that row,
            // which makes onClick ignore unit-picker clicks for it, and hides or disables that
            // row's controls.
            if (!TextUtils.isEmpty(price1.getUnitId())) {
                unitRepository.isUnitUsed(product.getId(), price1.getUnitId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        // The result is a boxed Boolean, so null is checked before unboxing.
                        if (b != null && b) {
                            price1.isUsed = true;
                            binding.addUnitIcon.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastDialog.showMessage(getContext(), msg);
                    }
                });
            }

            if (!TextUtils.isEmpty(price2.getUnitId())) {
                unitRepository.isUnitUsed(product.getId(), price2.getUnitId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        if (b != null && b) {
                            price2.isUsed = true;
                            binding.deleteUnitIcon.setVisibility(View.INVISIBLE);
                            binding.nameInput.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastDialog.showMessage(getContext(), msg);
                    }
                });
            }
            if (!TextUtils.isEmpty(price3.getUnitId())) {
                unitRepository.isUnitUsed(product.getId(), price3.getUnitId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        if (b != null && b) {
                            price3.isUsed = true;
                            binding.scanIcon.setVisibility(View.INVISIBLE);
                            binding.codeInput.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastDialog.showMessage(getContext(), msg);
                    }
                });
            }
            if (!TextUtils.isEmpty(price4.getUnitId())) {
                unitRepository.isUnitUsed(product.getId(), price4.getUnitId(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        if (b != null && b) {
                            price4.isUsed = true;
                            binding.helpIcon.setVisibility(View.INVISIBLE);
                            binding.barcodeInput.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastDialog.showMessage(getContext(), msg);
                    }
                });
            }
        }
    }

    private void openUnitPickerDirect(PriceBean r) {
        showUnitPicker(r);
    }

    /**
     * Stores the bean returned by the delivery dialog, rebinds only this row, and closes the
     * dialog, because DeliveryPriceDialog leaves closing to its callback. The other three setters
     * work the same way for their rows.
     */
    private void setPrice1FromDialog(Dialog dialog, PriceBean r) {
        price1 = r;
        binding.setPurchasePrice(r);
        binding.executePendingBindings();
        DialogHelper.dismissSafely(dialog);
    }

    private void setPrice2FromDialog(Dialog dialog, PriceBean r) {
        price2 = r;
        binding.setRetailPrice(r);
        binding.executePendingBindings();
        DialogHelper.dismissSafely(dialog);
    }

    private void setPrice3FromDialog(Dialog dialog, PriceBean r) {
        price3 = r;
        binding.setWholesalePrice(r);
        binding.executePendingBindings();
        DialogHelper.dismissSafely(dialog);
    }

    private void setPrice4FromDialog(Dialog dialog, PriceBean r) {
        price4 = r;
        binding.setVipPrice(r);
        binding.executePendingBindings();
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Touches views, so it runs on the main thread; loadData posts it there after the four rows
     * are set.
     */
    private void applyDefaultUnit() {
        binding.setUnitIndex(defaultUnitIndex);
        ViewUtils.refreshNestedScrollOnTextChange(binding.nameInput);
        ViewUtils.refreshNestedScrollOnTextChange(binding.codeInput);
        ViewUtils.refreshNestedScrollOnTextChange(binding.barcodeInput);
        refreshPrices();
    }

    /**
     * Runs on a disk I/O thread from onViewCreated. initPrices fills the four fields before
     * applyDefaultUnit is posted, so the rows exist when they are bound. loadUnits(null)
     * prefetches the unit map without a loading dialog.
     */
    private void loadData() {
        initPrices(product);
        loadUnits(null);
        ThreadUtil.runOnMainThread(this::applyDefaultUnit);
    }

    /**
     * A name that exactly matches a cached unit is reused without a server call. Otherwise the
     * unit is created on the server and applied to the row, and the cache is cleared so the next
     * picker fetches a list that includes it. On error the input dialog stays open.
     */
    private void selectOrCreateUnit(PriceBean r, Dialog dialog, String name) {
        if (unitMap != null && unitMap.size() > 0 && unitMap.containsKey(name)) {
            UnitBean u = unitMap.get(name);
            if (u != null) {
                applyUnit(u, r);
                DialogHelper.dismissSafely(dialog);
                return;
            }
        }

        unitRepository.addUnit(new UnitBean(name), new ResultCallback<UnitBean>() {
            @Override
            public void onSuccess(UnitBean unit) {
                applyUnit(unit, r);
                unitMap = null;
                DialogHelper.dismissSafely(dialog);
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(getContext(), msg);
            }
        });
    }

    /**
     * The add entry built in loadUnits has no id, which is how it is told apart from real units.
     */
    private void onUnitChosen(final PriceBean r, UnitBean u) {
        // 如果单位是“增加”，那么弹出增加输入框
        if (TextUtils.isEmpty(u.getId())) {
            InputDialog.showFilteredInput(getContext(), R.string.unit_add, "", R.string.unit_add_hint, R.string.save, (dialog, name) -> selectOrCreateUnit(r, dialog, name));
        } else {
            // 如果单位不为空，直接应用到当前价格项
            applyUnit(u, r);
            refreshPrices();
        }
    }

    /**
     * The "PRODUCT_TAG" key must match the one read in onCreate.
     */
    public static ProductPriceFragment newInstance(ProductBean product) {
        ProductPriceFragment instance = new ProductPriceFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("PRODUCT_TAG", product);
        instance.setArguments(arguments);
        return instance;
    }

    private void showUnitPicker(PriceBean r) {
        MenuDialog.showMapMenu(getContext(), unitMap, (u) -> onUnitChosen(r, u));
    }

    private void applyUnit(UnitBean u, PriceBean r) {
        r.setUnitId(u.getId());
        r.unitName = u.getName();
        refreshPrices();
    }

    /**
     * A non-null callback means the user is waiting: a loading dialog is shown, and the callback
     * runs after the map is rebuilt. With null the fetch runs with no dialog. On error the
     * callback is not called, so a pending picker does not open.
     */
    private void loadUnits(final BillHeaderCallback org) {
        if (org != null) {
            DialogHelper.showLoadingMessage(getContext(), R.string.get_unit_listing, unitRepository.getRequestTag());
        }

        unitRepository.listUnits(new ResultCallback<List<UnitBean>>() {
            @Override
            public void onSuccess(List<UnitBean> unitList) {
                // Each success replaces the map with a new one instead of merging into the old
                // one.
                unitMap = new LinkedHashMap<>();
                if (unitList == null) unitList = new ArrayList<>();

                UnitBean unit = new UnitBean();
                unit.setName(AppResources.getString(R.string.unit_add_plus));
                // Inserted at index 0 so the add entry is listed first; it has only a name and no
                // id.
                unitList.add(0, unit);

                for (UnitBean eachUnit : unitList) {
                    unitMap.put(eachUnit.getName(), eachUnit);
                }

                if (org != null) {
                    DialogHelper.hideLoading();
                    org.onComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // The fragment may be detached by the time the response arrives, so the toast
                // needs a context, while the loading dialog is hidden either way.
                if (getContext() != null) {
                    ToastDialog.showMessage(getContext(), msg);
                }

                DialogHelper.hideLoading();
            }
        });
    }

    /**
     * Request codes 10016 to 10019 map to rows 1 to 4. A barcode with any other code changes no
     * row, but the rows are still refreshed. Only results without data are passed to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String barcode = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(barcode)) {
                switch (requestCode) {
                    case 10016:
                        price1.setBarCode(barcode);
                        break;

                    case 10017:
                        price2.setBarCode(barcode);
                        break;

                    case 10018:
                        price3.setBarCode(barcode);
                        break;

                    case 10019:
                        price4.setBarCode(barcode);
                        break;
                }

                refreshPrices();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backIV: {
                KeyboardUtils.hideKeyboard(binding.unitNameText);
                goBack();
                break;
            }

            // Validation also sets each row's isSave flag, so it has to run before the list below
            // is built.
            case R.id.rightTV: {
                KeyboardUtils.hideKeyboard(binding.unitNameText);

                Context ctx = getContext();
                if (ctx == null || !PriceUtils.validatePrices(ctx, defaultUnitIndex, price1, price2, price3, price4)) break;

                List<PriceBean> prices = new ArrayList<>();

                // 基本单位换算率为1
                price1.setUnitType(0);
                // The base row is always stored with rate 1, whatever was typed.
                price1.setUnitRate("1");
                prices.add(price1);

                // Example: base unit piece, row 2 box with rate 12, and rows 3 and 4 empty give a
                // stored list of two beans.
                if (price2.isSave) {
                    price2.setUnitType(1);
                    prices.add(price2);
                }

                if (price3.isSave) {
                    price3.setUnitType(2);
                    prices.add(price3);
                }

                if (price4.isSave) {
                    price4.setUnitType(3);
                    prices.add(price4);
                }

                // 添加完价格和单位，再编辑商品信息
                product.setPricesTemp(prices);
                // The product's general unit becomes the unit id of the chosen default row.
                // Validation has already refused a default row 2 to 4 that lacks a unit.
                switch (defaultUnitIndex) {
                    case 1:
                        product.setGeneralUnitId(price1.getUnitId());
                        break;

                    case 2:
                        product.setGeneralUnitId(price2.getUnitId());
                        break;

                    case 3:
                        product.setGeneralUnitId(price3.getUnitId());
                        break;

                    case 4:
                        product.setGeneralUnitId(price4.getUnitId());
                        break;
                }

                setResultObject(product);
                goBack();
                break;
            }

            case R.id.row13LL: {
                // Each row opens the delivery dialog on its own bean, and the matching setter
                // stores the result.
                DeliveryPriceDialog.show(getContext(), price1, (dialog, r) -> setPrice1FromDialog(dialog, r));
                break;
            }

            case R.id.row233LL: {
                DeliveryPriceDialog.show(getContext(), price2, (dialog, r) -> setPrice2FromDialog(dialog, r));
                break;
            }

            case R.id.row333LL: {
                DeliveryPriceDialog.show(getContext(), price3, (dialog, r) -> setPrice3FromDialog(dialog, r));
                break;
            }

            case R.id.row433LL: {
                DeliveryPriceDialog.show(getContext(), price4, (dialog, r) -> setPrice4FromDialog(dialog, r));
                break;
            }

            case R.id.defaultUnit1LL: {
                // Only the marked row changes here; the choice reaches the product only on save.
                defaultUnitIndex = 1;
                binding.setUnitIndex(1);
                binding.executePendingBindings();
                break;
            }

            case R.id.defaultUnit2LL: {
                defaultUnitIndex = 2;
                binding.setUnitIndex(2);
                binding.executePendingBindings();
                break;
            }

            case R.id.defaultUnit3LL: {
                defaultUnitIndex = 3;
                binding.setUnitIndex(3);
                binding.executePendingBindings();
                break;
            }

            case R.id.defaultUnit4LL: {
                defaultUnitIndex = 4;
                binding.setUnitIndex(4);
                binding.executePendingBindings();
                break;
            }

            case R.id.unit1ET:
            case R.id.select11IV: {
                // A unit found to be in use keeps its unit, so clicks on it are ignored.
                if (!price1.isUsed) chooseUnit(price1);
                break;
            }

            case R.id.unit21ET:
            case R.id.select21IV: {
                if (!price2.isUsed) chooseUnit(price2);
                break;
            }

            case R.id.unit31ET:
            case R.id.select31IV: {
                if (!price3.isUsed) chooseUnit(price3);
                break;
            }

            case R.id.unit41ET:
            case R.id.select41IV: {
                if (!price4.isUsed) chooseUnit(price4);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // A missing or non-ProductBean argument gives an empty product; with no arguments bundle
        // at all, product stays null.
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("PRODUCT_TAG");
            if (serializable instanceof ProductBean) product = (ProductBean) serializable;
            else product = new ProductBean();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductCreateUnitBinding.inflate(inflater);
        binding.setClickHandler(this);
        binding.setProduct(product);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 设置标题
        binding.toolbarBinding.setLeftText(AppResources.getString(R.string.save));
        // Loading runs off the main thread, and loadData posts its view work back to the main
        // thread.
        ThreadUtil.runOnDiskIo(this::loadData);
    }
}
