package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.send.SendBillDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The bill a return refers to, built by BillDataProvider from the "type-position-status" billId;
 * other ids give type, position and status 0. Its quantity totals its lines, its amount the lines
 * that are no gifts (a gift is worth 0); a line's SKUs carry the line's price.
 */
public class ReturnDetailMock extends MockApiHandler<SendBillDetailResponse> {
    @Override
    protected SendBillDetailResponse createData() {
        String id = params.get("billId");
        int billType = 0;
        int position = 0;
        int status = 0;
        if (!TextUtils.isEmpty(id)) {
            String[] array = id.split("-");
            // With fewer than three parts (for example "abc") type, position and status stay 0.
            // Parts after the third are ignored.
            if (array.length > 2) {
                billType = DecimalMath.parseIntPart(array[0]);
                position = DecimalMath.parseIntPart(array[1]);
                status = DecimalMath.parseIntPart(array[2]);
            }
        }
        SendBillDetailResponse response = markSuccess(new SendBillDetailResponse());
        List<BillBean> bills = new ArrayList<>();
        // The raw id is passed on even when it did not parse.
        BillBean bill = new BillDataProvider().buildBill(billType, position, status, id);
        // The bill's totals are those of the lines built for it, gifts left out of the amount.
        double amount = 0;
        double quantity = 0;
        for (BillProduct product : bill.products) {
            if (!product.isDonate()) {
                // For example, lines of quantity 2, 1 (a gift) and 3 worth 20, 5 and 30 give a
                // quantity of 6 and an amount of 50.
                amount = DecimalMath.add2(amount, product.amount);
            }
            quantity = DecimalMath.add2(quantity, product.quantity);
        }
        bill.setAmount(amount);
        // The quantity is stored as formatted text.
        bill.totalQuantity = DecimalMath.formatQuantity(quantity);
        bills.add(bill);
        response.setData(bills);
        return response;
    }
}
