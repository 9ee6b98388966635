/*
 * Checks the four unit rows of a product before saving and builds short display strings for
 * carriage, industry category and unit names. validatePrices checks that the base row has a unit,
 * then checks rows 2 to 4 in order through validateUnit. Each accepted unit id goes into a list,
 * and duplicates in that list are caught at the end. validateUnit also sets each row's isSave
 * flag, which the caller later reads to decide which rows to store. Each failure shows one toast
 * and ends the check.
 */
package product.price2;

import android.content.Context;
import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.dialog.ToastDialog;

import app.util.AppResources;
import app.util.DecimalMath;

public class PriceUtils {

    /**
     * Returns true only if every check passes; the first failure shows its message and returns
     * false.
     */
    static boolean validatePrices(Context ctx, int defaultUnitIndex,
                                  PriceBean price1, PriceBean price2, PriceBean price3, PriceBean price4) {
        List<String> unitIds = new ArrayList<>();
        if (TextUtils.isEmpty(price1.getUnitId())) {
            ToastDialog.showMessageRes(ctx, R.string.select_base_unit);
            return false;
        }
        unitIds.add(price1.getUnitId());

        // 校验第二单位
        if (validateUnit(ctx, defaultUnitIndex, unitIds, price2, 2)) return false;

        // 校验第三单位
        if (validateUnit(ctx, defaultUnitIndex, unitIds, price3, 3)) return false;

        // 校验第四单位
        if (validateUnit(ctx, defaultUnitIndex, unitIds, price4, 4)) return false;

        // 判断id集合中是否有重复单位
        boolean hasRepeat = unitIds.size() != new HashSet<>(unitIds).size();
        // Example: base unit A plus row 2 with unit A and rate 6 gives ids [A, A], so the list
        // size 2 differs from the set size 1 and the save is refused. Rows without a positive rate
        // never enter the list, so they cannot cause this error.
        if (hasRepeat) {
            ToastDialog.showMessageRes(ctx, R.string.unit_repeat);
            return false;
        }

        return true;
    }

    /**
     * Returns true to mean "stop, error shown", the reverse of validatePrices. A row is kept only
     * when it has a unit id and an integer rate above zero. A row with a unit but a rate of zero
     * or less is dropped without a message, unless it is the default row.
     */
    private static boolean validateUnit(Context ctx, int defaultUnitIndex, List<String> unitIds, PriceBean price, int index) {
        String unitId = price.getUnitId();
        int unitRate = DecimalMath.parseIntPart(price.getUnitRate());
        // Reset first so a row that fails now does not keep a true flag from an earlier call.
        price.isSave = false;

        if (!TextUtils.isEmpty(unitId)) {
            if (unitRate <= 0) {
                // 默认单位必须有单位和换算率
                if (defaultUnitIndex == index) {
                    ToastDialog.showMessageRes(ctx, R.string.default_unit_error);
                    return true;
                }
            } else {
                unitIds.add(unitId);
                price.isSave = true;
            }
        } else {
            if (defaultUnitIndex == index) {
                ToastDialog.showMessageRes(ctx, R.string.default_unit_error);
                return true;
            }
        }

        return false;
    }

    /**
     * A null carriage is replaced by an empty PriceBean, so the format string still receives all
     * three arguments, and a null unit name becomes an empty string.
     */
    public static String formatCarriage(ProductBean product, PriceBean carriage) {
        if (carriage == null) carriage = new PriceBean();
        return AppResources.getFormattedString(R.string.delivery_show,
                DecimalMath.formatAmount(carriage.getCarriage()),
                DecimalMath.formatQuantity(carriage.getCarriageQty()),
                carriage.unitName != null ? carriage.unitName : "");
    }

    public static String industryLabel(ProductBean product) {
        // Gives the "selected" label only when an industry category code is set; a null product or
        // an empty code gives an empty string.
        return product == null ? "" :
                ((!TextUtils.isEmpty(product.getIndustryCategoryCode())) ? AppResources.getString(R.string.selected) : "");
    }

    /**
     * Joins, with commas, the names of the rows that have a unit id, then drops the trailing
     * comma. For example, rows named box and piece give "box,piece".
     */
    public static String unitNames(ProductBean p) {
        if (p == null) return "";

        StringBuilder unitNames = new StringBuilder();
        List<PriceBean> priceList = p.getPricesTemp();
        if (priceList != null && priceList.size() > 0) {
            for (PriceBean price : priceList) {
                if (!TextUtils.isEmpty(price.getUnitId())) {
                    unitNames.append(price.unitName).append(",");
                }
            }

            if (unitNames.length() > 1) unitNames.deleteCharAt(unitNames.length() - 1);
            return unitNames.toString();
        }

        return "";
    }
}
