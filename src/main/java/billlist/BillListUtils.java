package billlist;

import com.welbelor.jdxs.R;

import app.ui.BaseFragment;
import app.util.AppResources;

import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.detail.BillDetailActivity;
import com.welbelor.jdxs.module.bill.detail.order.BillOrderDetailActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.bill.transfer.BillTransferActivity;
import com.welbelor.jdxs.module.settlement.detail.SettlementDetailActivity;
import com.welbelor.jdxs.module.transfer.detail.DetailActivity;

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

    /**
     * Drafts (status 0) of sale (10), purchase (20) and transfer (44) bills reopen in their editor;
     * otherwise 14 opens the order detail, 15/23/60/61 the settlement detail, 44 the transfer
     * detail and the rest the generic bill detail.
     */
    public static void openBillDetail(BaseFragment fragment, int billType, int status, String billId) {
        // Drafts of other types fall through to the detail switch below.
        if (status == 0) {
            switch (billType) {
                case 10:
                    BillSaleActivity.startWithBill(fragment, billId);
                    return;
                case 20:
                    BillBuyActivity.openByBill(fragment, billId);
                    return;
                case 44:
                    BillTransferActivity.startWithBillId(fragment, billId);
                    return;
            }
        }
        // Reached for every non-draft bill, so type 44 here means a transfer that is no longer a
        // draft.
        switch (billType) {
            case 14:
                BillOrderDetailActivity.open(fragment, billId);
                break;
            case 15:
            case 23:
            case 60:
            case 61:
                SettlementDetailActivity.start(fragment.getContext(), billId);
                break;
            case 44:
                DetailActivity.start(fragment, billId);
                break;
            // Any type not listed, including non-draft 10 and 20, opens the generic detail.
            default:
                BillDetailActivity.open(fragment, billId);
                break;
        }
    }
}
