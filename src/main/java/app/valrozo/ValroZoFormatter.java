/*
 * Builds a stock label by normalizing the item's stock quantity with DecimalMath and filling it,
 * together with the unit name, into the inventory_stock_show string resource.
 */
package app.valrozo;

import app.util.AppResources;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.inventory.ValroZoBean;

public class ValroZoFormatter {

    public static String formatStock(ValroZoBean item) {
        String stockText = DecimalMath.normalizeQuantity(item.stock);

        return AppResources.getFormattedString(R.string.inventory_stock_show, stockText, item.unitName);
    }

}
