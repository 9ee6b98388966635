package billlist;

import com.welbelor.jdxs.R;

import app.util.AppResources;

/**
 * Helpers of the bill list.
 */
public class BillListUtils {

    /**
     * Receivable types (10, 15, 21) show in red, payable ones (11, 20, 23, 60, 61) in green, the
     * rest in grey.
     */
    public static int getBillTypeColor(int billType) {
        switch (billType) {
            case 10:
            case 15:
            case 21:
                return AppResources.getColor(R.color.text_red);
            case 11:
            case 20:
            case 23:
            case 60:
            case 61:
                return AppResources.getColor(R.color.text_green);
            default:
                return AppResources.getColor(R.color.text_hint);
        }
    }
}
