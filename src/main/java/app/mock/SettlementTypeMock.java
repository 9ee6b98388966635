/*
 * Returns settlement account types chosen by the accountType request parameter. "1001" yields one
 * fixed set of three accounts, "5601" yields five generated accounts, and any other value yields
 * an empty list.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.settlement.SettlementTypeResponse;
import com.welbelor.jdxs.database.entity.bill.AccountsEntity;

import java.util.ArrayList;
import java.util.List;

public class SettlementTypeMock extends MockApiHandler<SettlementTypeResponse> {

    @Override
    protected SettlementTypeResponse createData() {
        String accountType = this.params.get("accountType");
        // A missing accountType becomes an empty string, so the equals checks below cannot throw
        // and fall through to the empty list.
        accountType = accountType == null ? "" : accountType;

        SettlementTypeResponse response = this.markSuccess(new SettlementTypeResponse());
        List<AccountsEntity> typeList = new ArrayList<>();
        if (accountType.equals("1001")) {
            // 收款、付款类型
            AccountsEntity cash = new AccountsEntity();
            // The three entries carry fixed ids and codes, each with amount 0, and are added in
            // the order shown.
            cash.setAmount(0);
            cash.setId("168672895512481792");
            cash.setCode("100101");
            cash.setName("现金");
            typeList.add(cash);

            AccountsEntity wechat = new AccountsEntity();
            wechat.setAmount(0);
            wechat.setId("168672895726391296");
            wechat.setCode("100102");
            wechat.setName("微信");
            typeList.add(wechat);

            AccountsEntity alipay = new AccountsEntity();
            alipay.setAmount(0);
            alipay.setId("168672896045158400");
            alipay.setCode("100103");
            alipay.setName("支付宝");
            typeList.add(alipay);
        } else if (accountType.equals("5601")) {
            // Generated entries follow the loop index, so i = 2 yields id "id2" and code "code2",
            // with amount 0.
            for (int i = 0; i < 5; i++) {
                AccountsEntity accounts = new AccountsEntity();
                accounts.setAmount(0);
                accounts.setId("id" + i);
                accounts.setCode("code" + i);
                accounts.setName("装卸费" + i);
                typeList.add(accounts);
            }
        }
        // Data is set even when no branch matched, so unknown types get an empty list rather than
        // no list.
        response.setData(typeList);

        return response;
    }
}
