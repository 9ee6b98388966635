/*
 * Produces mock account-check list items for the inherited paginate, which calls back into
 * createRow for each index. Ids and names follow the index, amounts come from randomString, and
 * the bill number comes from the current time.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.check.AccountCheckListItem;
import com.welbelor.jdxs.bean.check.AccountCheckListResponse;

import java.util.Date;
import java.util.Map;

public class AccountCheckListMock extends MockApiHandler<AccountCheckListResponse> implements RowFactory<AccountCheckListItem> {

    @Override
    public AccountCheckListItem createRow(int index, Map<String, String> params) {
        AccountCheckListItem source = new AccountCheckListItem();
        // verifyStatus alternates with the index and is appended to the id, so index 2 gives
        // "601-2-0".
        source.verifyStatus = index % 2;
        source.id = "601-" + index + "-" + source.verifyStatus;
        source.billNo = "M-601-" + new Date().getTime();
        source.customerName = "往来单位名称" + index;
        source.debtAmount = this.randomString(3);
        source.payableAmount = this.randomString(4);
        source.amount = this.randomString(3);
        source.billDate = DateUtil.daysAgo(index);
        source.handler = "经手人" + index;
        // The range offsets are index+30 and index+60, so for index 0 dateBegin passes 30 and
        // dateEnd passes 60 to DateUtil.daysAgo.
        source.dateBegin = DateUtil.daysAgo(index + 30);
        source.dateEnd = DateUtil.daysAgo(index + 60);

        return source;
    }

    @Override
    protected AccountCheckListResponse createData() {
        return paginate(new AccountCheckListResponse(), this.params, this);
    }
}
