/*
 * Turns a delivery way code from 1 to 4 into its entry in the delivery_way string array; any other
 * code yields an empty string.
 */
package app.delivery;

import com.welbelor.jdxs.R;

import java.util.ArrayList;

import app.util.AppResources;

public class DeliveryWayUtils {
    public static String getWayName(int way) {
        ArrayList<String> ways = AppResources.getStringList(R.array.delivery_way);
        if (way > 0 && way < 5) {
            return ways.get(way - 1);
        } else {
            return "";
        }
    }
}
