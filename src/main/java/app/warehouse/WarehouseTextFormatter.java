package app.warehouse;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.warehouse.WarehouseProductBean;
import com.welbelor.jdxs.bean.warehouse.WarehouseTotalBean;

import java.util.List;

import app.util.AppResources;
import app.util.DecimalMath;

/**
 * Texts of the warehouse stock list for the chosen price type: mode 1 to 5 is the position in
 * R.array.warehouse_price_type_list plus one (cost, retail, important, general, WeChat customer).
 */
public class WarehouseTextFormatter {

    /**
     * Mode 2 reads index 1 of the array. Modes outside 1 to the array's size give an empty label
     * rather than throwing.
     */
    private static String typeName(int mode) {
        List<String> names = AppResources.getStringList(R.array.warehouse_price_type_list);
        return mode >= 1 && mode <= names.size() ? names.get(mode - 1) : "";
    }

    /**
     * The price type's label with the product's price of that type.
     */
    public static String formatTitle(WarehouseProductBean product, int mode) {
        if (product == null) {
            return "";
        }
        String price;
        switch (mode) {
            case 1: price = product.costPrice; break;
            case 2: price = product.referRetailPrice; break;
            case 3: price = product.importantCustomerPrice; break;
            case 4: price = product.generalCustomerPrice; break;
            case 5: price = product.weixinCustomerPrice; break;
            // An unknown mode passes a null price on, and typeName gives it an empty label.
            default: price = null; break;
        }
        // The full-width colon matches the Chinese labels. For example, mode 1 gives the first
        // array entry, the colon, then the cost price.
        return typeName(mode) + "：" + DecimalMath.normalizeQuantity(price);
    }

    /**
     * The stock's amount at the chosen price type.
     */
    public static String formatSubtitle(WarehouseProductBean product, int mode) {
        if (product == null) {
            return "";
        }
        String amount;
        switch (mode) {
            case 1: amount = product.costPriceAmount; break;
            case 2: amount = product.referRetailPriceAmount; break;
            case 3: amount = product.importantCustomerPriceAmount; break;
            case 4: amount = product.generalCustomerPriceAmount; break;
            case 5: amount = product.weixinCustomerPriceAmount; break;
            default: amount = null; break;
        }
        // The "金额：" prefix is fixed; only the amount field changes with the mode.
        return "金额：" + DecimalMath.normalizeQuantity(amount);
    }

    /**
     * The chosen price type's label, shown on the button that changes it.
     */
    public static String formatCount(int mode) {
        return typeName(mode);
    }

    /**
     * The whole stock's amount at the chosen price type.
     */
    public static String formatSummary(WarehouseTotalBean total, int mode) {
        if (total == null) {
            return "";
        }
        String amount;
        switch (mode) {
            case 1: amount = total.costPriceAmount; break;
            case 2: amount = total.referRetailPriceAmount; break;
            case 3: amount = total.importantCustomerPriceAmount; break;
            case 4: amount = total.generalCustomerPriceAmount; break;
            case 5: amount = total.weixinCustomerPriceAmount; break;
            default: amount = null; break;
        }
        // Only the number, with no label or prefix, unlike the row texts.
        return DecimalMath.normalizeQuantity(amount);
    }
}
