/*
 * Builds a mock account statement. paginateStatistic gets this object as both the row source and
 * the statistic source, so rows come from createRow and the money summary from createStatistic.
 * Rows cycle through eight bill types by index. Every block of eight rows flips the clearing
 * status.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;
import app.util.DateUtil;

import com.welbelor.jdxs.bean.client.statement.AccountBillBean;
import com.welbelor.jdxs.bean.client.statement.AccountClientResponse;
import com.welbelor.jdxs.bean.client.statement.AccountMoneyBean;

import java.util.Date;
import java.util.Map;

public class AccountStatementMock
        extends MockApiHandler<AccountClientResponse>
        implements StatisticPageSource<AccountMoneyBean, AccountBillBean> {
    @Override
    public AccountBillBean createRow(int index, Map<String, String> filter) {
        AccountBillBean bean = new AccountBillBean();
        bean.billDate = DateUtil.today();
        bean.amount = randomDecimal(2);
        // temp picks one of eight bill types by position within a block of eight; index 10 gives
        // temp 2 and type 20.
        int temp = index % 8;
        switch (temp) {
            case 0:
                bean.billType = 10;
                break;
            case 1:
                bean.billType = 11;
                break;
            case 2:
                bean.billType = 20;
                break;
            case 3:
                bean.billType = 21;
                break;
            case 4:
                bean.billType = 15;
                break;
            case 5:
                bean.billType = 23;
                break;
            case 6:
                bean.billType = 60;
                break;
            case 7:
                bean.billType = 61;
                break;
            default:
                break;
        }
        // Switches between 0 and 1 for each block of eight rows; index 10 falls in block 1, so its
        // status is 1.
        bean.clearingStatus = index / 8 % 2;
        // The middle part is index / 8 * 18 + temp, so index 10 gives 1 * 18 + 2 = 20 and the id
        // "20-20-2".
        bean.id = bean.billType + "-" + (index / 8 * 18 + temp) + "-2";
        bean.billNo = "M-" + bean.billType + new Date().getTime();
        return bean;
    }

    @Override
    protected AccountClientResponse createData() {
        // Passes itself as the StatisticPageSource, so the page uses createRow and createStatistic
        // below.
        return paginateStatistic(new AccountClientResponse(), params, this);
    }

    @Override
    public AccountMoneyBean createStatistic(Map<String, String> filter) {
        AccountMoneyBean moneyBean = new AccountMoneyBean();
        // All three balances are independent random strings, not derived from the rows.
        moneyBean.beforeBalance = randomString(3);
        moneyBean.currentBalance = randomString(3);
        moneyBean.periodTotal = randomString(3);
        return moneyBean;
    }
}
