/*
 * Lists income and expense bills as paginated rows from createRow. Each row has index-based ids
 * and names, a random amount string, the current time as both bill and clearing date, a fixed
 * settlement type and charge, and a single cash account. That account's amount is the row amount
 * parsed back to a number.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.settlement.SettlementBillBean;
import com.welbelor.jdxs.bean.settlement.SettlementBillResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * 获取收入/支出单据
 */
public class SettlementBillMock extends MockApiHandler<SettlementBillResponse> implements RowFactory<SettlementBillBean> {

    @Override
    public SettlementBillBean createRow(int i, Map<String, String> p) {
        SettlementBillBean settlementBean = new SettlementBillBean();
        settlementBean.id = "id" + i;
        settlementBean.billDate = DateUtil.currentDateTime();
        settlementBean.amount = randomString(4);
        // The bill number is the current time in milliseconds, so rows made in the same
        // millisecond share it.
        settlementBean.billNo = "M-FSB" + Calendar.getInstance().getTimeInMillis();
        settlementBean.customerId = "cid" + i;
        settlementBean.customerName = "往来单位" + i;
        settlementBean.settlementType = 61;
        settlementBean.chargeId = "z" + i;
        settlementBean.chargeName = "装卸费";
        settlementBean.clearingName = "付款人" + i;
        settlementBean.clearingDate = DateUtil.currentDateTime();
        settlementBean.comment = "单据备注" + i;
        // Odd rows get clearing status 2 and even rows 0; for example, row 3 gets 2 and row 4 gets
        // 0.
        settlementBean.clearingStatus = i % 2 == 1 ? 2 : 0;

        //accounts
        settlementBean.accounts = new ArrayList<>();
        AccountsEntity entity = new AccountsEntity();
        entity.setId("100101");
        entity.setName("现金");
        // The amount is parsed from the same string, so the one cash account covers the whole bill
        // amount.
        entity.setAmount(DecimalMath.parseAmount(settlementBean.amount));
        settlementBean.accounts.add(entity);
        return settlementBean;
    }

    @Override
    public SettlementBillResponse createData() {
        return paginate(new SettlementBillResponse(), params, this);
    }
}
