/*
 * Serves paged transfer bills with a statistic block: createData gives paginateStatistic this
 * handler as the source of both rows and the statistic. Rows ignore params, and their status and
 * id derive from the index.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.StatisticPageSource;
import app.util.DateUtil;
import com.welbelor.jdxs.bean.transfer.TransferBean;
import com.welbelor.jdxs.bean.transfer.TransferResponse;
import com.welbelor.jdxs.bean.transfer.TransferStatistic;

import java.util.Date;
import java.util.Map;

public class MockTransferResponse extends MockApiHandler<TransferResponse> implements StatisticPageSource<TransferStatistic, TransferBean> {

    @Override
    public TransferBean createRow(int index, Map<String, String> params) {
        com.welbelor.jdxs.bean.transfer.TransferBean bean = new com.welbelor.jdxs.bean.transfer.TransferBean();
        bean.setAmount(randomString(2));
        bean.setBillDate(DateUtil.today());
        // The bill number uses the current time in milliseconds, so rows built within the same
        // millisecond share it.
        bean.setBillNo("M-44-" + new Date().getTime());
        bean.setBillType(44);
        bean.setClearingAmount(randomString(2));
        bean.setComment("调拨单的单据备注");
        bean.setWarehouseName("出库仓库" + index);
        bean.setInputWarehouseName("入库仓库" + index);
        bean.setCustomerName("客户名称" + index);
        bean.setDeliveryWay(1);
        bean.setHandler("经手人" + index);
        bean.setLackQty(randomString(2));
        bean.setQty(randomString(2));
        // Index mod 4 maps 0 to status 0 and 1, 2, 3 to 2, 3, 4, so status 1 never occurs.
        int i = index % 4;
        bean.setStatus(i > 0 ? i + 1 : i);
        // Index 6 gives i = 2, status 3 and id 44-6-3.
        bean.setId("44-" + index + "-" + bean.getStatus());
        return bean;
    }

    @Override
    protected TransferResponse createData() {
        return paginateStatistic(new TransferResponse(), params, this);
    }

    @Override
    public TransferStatistic createStatistic(Map<String, String> params) {
        TransferStatistic statistic = new TransferStatistic();
        statistic.inputQty = randomString(3);
        statistic.inTransitQty = randomString(3);
        statistic.totalQty = randomString(3);
        return statistic;
    }
}
