/*
 * Builds mock detail rows for an account-check bill and passes them to the inherited paginate,
 * with this object as the row source for createRow. Each row's ids, names, dates and bill type
 * come from the row index. The amounts come from randomString, and billNo carries the current
 * time, so those fields change between calls even for the same index.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillDetailResponse;

import java.util.Date;
import java.util.Map;

public class AccountCheckBillDetailMock extends MockApiHandler<AccountCheckBillDetailResponse> implements RowFactory<AccountCheckBillDetailBean> {

    @Override
    public AccountCheckBillDetailBean createRow(int i, Map<String, String> params) {
        AccountCheckBillDetailBean source = new AccountCheckBillDetailBean();
        // verifyStatus alternates 0 and 1 with the index and is folded into originalBillId, so
        // index 5 gives status 1 and id "601-5-1".
        source.verifyStatus = i % 2;
        source.originalBillId = "601-" + i + "-" + source.verifyStatus;
        source.billNo = "M-601-" + new Date().getTime();
        source.payableAmount = this.randomString(3);
        source.clearingAmount = this.randomString(3);
        // debtAmount must be computed after both random amounts are set: it parses them, subtracts
        // clearing from payable and formats the difference.
        source.debtAmount = DecimalMath.formatAmount(
                DecimalMath.subtract2(
                        DecimalMath.parseAmount(source.payableAmount),
                        DecimalMath.parseAmount(source.clearingAmount)));
        source.billDate = DateUtil.daysAgo(i);
        source.handler = "经手人" + i;
        source.verifier = "对账人" + i;

        int billType;
        // Index modulo 8 picks one of eight bill type codes. Index 9 gives 9 % 8 = 1 and type 11,
        // while indexes 0 and 8 fall to the default of 10.
        switch (i % 8) {
            case 1:
                billType = 11;
                break;
            case 2:
                billType = 15;
                break;
            case 3:
                billType = 20;
                break;
            case 4:
                billType = 21;
                break;
            case 5:
                billType = 23;
                break;
            case 6:
                billType = 60;
                break;
            case 7:
                billType = 61;
                break;
            default:
                billType = 10;
        }
        source.billType = billType;

        return source;
    }

    @Override
    protected AccountCheckBillDetailResponse createData() {
        return paginate(new AccountCheckBillDetailResponse(), this.params, this);
    }
}
