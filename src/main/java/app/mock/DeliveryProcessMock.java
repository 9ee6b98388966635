/*
 * Returns one mock delivery process with fixed express labels and a list of twenty trace entries,
 * wrapped in a response passed through markSuccess.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessBean;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessResponse;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;

import java.util.ArrayList;

public class DeliveryProcessMock extends MockApiHandler<DeliveryProcessResponse> {

    @Override
    protected DeliveryProcessResponse createData() {
        DeliveryProcessResponse response = this.markSuccess(new DeliveryProcessResponse());
        DeliveryProcessBean process = new DeliveryProcessBean();
        process.logisticCode = "快递单号";
        process.shipperCode = "快递公司编码";
        process.shipperName = "快递公司名称";
        // The trace list must be created before the loop adds to it.
        process.traces = new ArrayList<>();
        // Traces differ only in the index suffix of their description and remark, and all share
        // one fixed acceptTime string.
        for (int i = 0; i < 20; i++) {
            DeliveryProcessTraceBean trace = new DeliveryProcessTraceBean();
            trace.acceptStation = "描述" + i;
            trace.remark = "备注" + i;
            trace.acceptTime = "2020-07-07 17:17";
            process.traces.add(trace);
        }
        response.setData(process);

        return response;
    }
}
