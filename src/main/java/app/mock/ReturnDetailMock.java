package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.send.SendBillDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The bill a return refers to, built by BillDataProvider from the "type-position-status" billId;
 * other ids give type, position and status 0.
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
            if (array.length > 2) {
                billType = DecimalMath.parseIntPart(array[0]);
                position = DecimalMath.parseIntPart(array[1]);
                status = DecimalMath.parseIntPart(array[2]);
            }
        }
        SendBillDetailResponse response = markSuccess(new SendBillDetailResponse());
        List<BillBean> bills = new ArrayList<>();
        bills.add(new BillDataProvider().buildBill(billType, position, status, id));
        response.setData(bills);
        return response;
    }
}
