/*
 * Serves a mock account-check bill list plus a summary record through paginateStatistic, which
 * gets this object as both the row source and the statistic source. Rows cycle through four bill
 * types by index, and the statistic holds three totals from randomString.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.check.AccountCheckBillBean;
import com.welbelor.jdxs.bean.check.AccountCheckBillResponse;
import com.welbelor.jdxs.bean.check.AccountCheckCountBean;

import java.util.Date;
import java.util.Map;

public class AccountCheckBillMock extends MockApiHandler<AccountCheckBillResponse>
        implements StatisticPageSource<AccountCheckCountBean, AccountCheckBillBean> {

    @Override
    public AccountCheckBillBean createRow(int index, Map<String, String> params) {
        AccountCheckBillBean bean = new AccountCheckBillBean();
        int billType;
        // Index modulo 4 selects the bill type. Index 6 gives 2 and type 20, and multiples of 4
        // take the default of 10.
        switch (index % 4) {
            case 1:
                billType = 11;
                break;
            case 2:
                billType = 20;
                break;
            case 3:
                billType = 21;
                break;
            default:
                billType = 10;
        }
        // The id combines type and index with a fixed suffix, so index 6 yields "20-6-2". billNo
        // instead carries the current time and differs between calls.
        bean.id = billType + "-" + index + "-2";
        bean.billNo = "M-" + billType + "-" + new Date().getTime();
        bean.handler = "经手人" + index;
        bean.billType = billType;
        bean.billDate = DateUtil.today();
        bean.payableAmount = this.randomString(3);
        bean.debtAmount = this.randomString(3);
        // clearingStatus cycles through 0 to 2 and verifyStatus through 0 to 1 independently, so
        // index 4 gives clearing 1 and verify 0.
        bean.clearingStatus = index % 3;
        bean.verifyStatus = index % 2;

        return bean;
    }


    @Override
    protected AccountCheckBillResponse createData() {
        return paginateStatistic(new AccountCheckBillResponse(), this.params, this);
    }

    @Override
    public AccountCheckCountBean createStatistic(Map<String, String> params) {
        AccountCheckCountBean statistic = new AccountCheckCountBean();
        statistic.previousTotal = this.randomString(5);
        statistic.periodTotal = this.randomString(5);
        statistic.terminalTotal = this.randomString(5);

        return statistic;
    }
}
