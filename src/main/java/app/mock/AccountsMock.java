package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.AccountResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The settlement accounts of a bill: cash, WeChat and Alipay, with the ids SettlementTypeMock
 * gives them. Request params are ignored.
 */
public class AccountsMock extends MockApiHandler<AccountResponse> {

    /**
     * Builds the three accounts; with withAmount each carries a random amount, otherwise 0.
     */
    public List<AccountsEntity> createAccounts(boolean withAmount) {
        // Each row is id, code and name. The ids must stay equal to those SettlementTypeMock
        // gives.
        String[][] accounts = {
                {"168672895512481792", "100101", "现金"},
                {"168672895726391296", "100102", "微信"},
                {"168672896045158400", "100103", "支付宝"},
        };
        List<AccountsEntity> list = new ArrayList<>();
        for (String[] account : accounts) {
            AccountsEntity entity = new AccountsEntity();
            entity.setId(account[0]);
            entity.setCode(account[1]);
            entity.setName(account[2]);
            // Without withAmount, each amount is exactly 0.
            entity.setAmount(withAmount ? randomDecimal(3) : 0);
            list.add(entity);
        }
        return list;
    }

    @Override
    protected AccountResponse createData() {
        // The served response always carries zero amounts and is marked successful. Request params
        // are not read.
        AccountResponse response = markSuccess(new AccountResponse());
        response.setData(createAccounts(false));
        return response;
    }
}
