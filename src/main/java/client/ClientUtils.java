/*
 * Maps numeric codes to display resources: a client type name from a string array, an up, down or
 * none arrow for a sort column, and an icon for a price tier.
 */
package client;

import androidx.annotation.NonNull;

import com.welbelor.jdxs.R;

import java.util.ArrayList;

import app.util.AppResources;

public class ClientUtils {
  @NonNull
  public static String getClientTypeName(int billType) {
    ArrayList<String> client = AppResources.getStringList(R.array.client_type);
    // Only billType 1 to 3 is accepted, read at index billType − 1. For example, 2 returns the
    // second entry of client_type, and 0 or -1 return "".
    if (billType - 1 > -1 && billType - 1 < 3) {
      return client.get(billType - 1);
    } else {
      return "";
    }
  }

  public static int getSortIcon(int sortMode, int modeUp, int modeDown){
    // For example, getSortIcon(4, 3, 4) gives the down arrow, getSortIcon(3, 3, 4) the up arrow,
    // and getSortIcon(1, 3, 4) the none icon.
    if (sortMode == modeUp || sortMode == modeDown) {
      return sortMode == modeUp ? R.drawable.ic_sort_up : R.drawable.ic_sort_down;
    } else {
      return R.drawable.ic_sort_none;
    }
  }

  /**
   * Calculate drawable res for a price type
   */
  public static int getPriceIcon(int priceType) {
    // Tiers 0, 1 and 2 get the A, B and C icons; every other value falls to the last icon.
    switch (priceType) {
      case 0:
        return R.drawable.ic_price_a;
      case 1:
        return R.drawable.ic_price_b;
      case 2:
        return R.drawable.ic_price_c;
      default:
        return R.drawable.ic_price_one_sale;
    }
  }
}
