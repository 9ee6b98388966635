package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.send.SendBillDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills of one shipment: three sale bills built like the rows of SendBillListMock. The
 * billId param is not read.
 */
public class DeliveryDetailMock extends MockApiHandler<SendBillDetailResponse> {

    @Override
    protected SendBillDetailResponse createData() {
        SendBillDetailResponse response = markSuccess(new SendBillDetailResponse());
        BillDataProvider provider = new BillDataProvider();
        List<BillBean> bills = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each bill is type 10 with status 2, and i is its position, as in the list rows.
            bills.add(provider.createBill(10, i, 2));
        }
        response.setData(bills);
        return response;
    }
}
