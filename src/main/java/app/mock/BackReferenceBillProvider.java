package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.bill.back.BackReferenceBillResponse;

import java.util.Map;

/**
 * Serves paged bill rows, each built as bill type 11 with status 2, so every row's id has the form
 * "11-position-2"; a line's SKUs carry the line's price.
 */
public class BackReferenceBillProvider extends MockApiHandler<BackReferenceBillResponse> implements RowFactory<BillBean> {

    @Override
    public BillBean createRow(int position, Map<String, String> params) {
        return new BillDataProvider().createBill(11, position, 2);
    }

    @Override
    protected BackReferenceBillResponse createData() {
        BackReferenceBillResponse bill = new BackReferenceBillResponse();
        return paginate(bill, params, this);
    }
}
