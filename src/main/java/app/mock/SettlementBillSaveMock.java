package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillDetailResponse;

import java.util.Calendar;

/**
 * 结算单保存: answers the sent bill as saved, with its id and number (the ones it has, or new ones
 * made from the time).
 */
public class SettlementBillSaveMock extends MockApiHandler<SettlementBillDetailResponse> {

    @Override
    protected SettlementBillDetailResponse createData() {
        SettlementBillDetailResponse response = markSuccess(new SettlementBillDetailResponse());
        // Any other body is answered as a success with no data.
        if (this.data instanceof SettlementBillBean) {
            SettlementBillBean sent = (SettlementBillBean) this.data;
            long time = Calendar.getInstance().getTimeInMillis();
            SettlementBillDetailBean saved = new SettlementBillDetailBean();
            // Both new values share one time, for example 1234 gives "fsb1234" and "M-FSB1234". An
            // empty id or number counts as absent.
            saved.id = TextUtils.isEmpty(sent.id) ? "fsb" + time : sent.id;
            saved.billNo = TextUtils.isEmpty(sent.billNo) ? "M-FSB" + time : sent.billNo;
            response.setData(saved);
        }
        return response;
    }
}
