/*
 * Generates mock delivery management rows for paginate. Most fields are index-tagged labels, the
 * amounts come from randomString, and the delivery status depends on the request's status
 * parameter.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DateUtil;
import app.util.DecimalMath;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageBean;
import com.welbelor.jdxs.bean.delivery.management.DeliveryManageResponse;

import java.util.Date;
import java.util.Map;

public class DeliveryManageMock extends MockApiHandler<DeliveryManageResponse> implements RowFactory<DeliveryManageBean> {

    @Override
    public DeliveryManageBean createRow(int i, Map<String, String> params) {
        // Reads status from this handler's params field rather than the params argument, once per
        // row. The parsed value only steers deliveryStatus.
        int status = DecimalMath.parseIntPart(this.params.get("status"));
        DeliveryManageBean source = new DeliveryManageBean();
        source.billDate = DateUtil.daysAgo(-5);
        source.billNo = "M-1" + "-" + i + "-" + new Date().getTime();
        source.carriage = this.randomString(3);
        source.comment = "发货单单据备注" + i;
        source.consignee = "收货人" + i;
        source.consigneeAddress = "收货地址（要长一点点）" + i;
        source.consigneePhone = "收货人电话" + i;
        source.customerId = "customerId" + i;
        source.customerName = "往来单位" + i;
        source.deliveryQty = this.randomString(3);
        // With status 0 the rows alternate between 0 and 1 by index; any other parsed status
        // forces 2 on every row.
        source.deliveryStatus = status == 0 ? i % 2 : 2;
        // deliveryWay spans 1 to 4 and paymentWay spans 1 to 3, each as index modulo plus one, so
        // index 5 gives way 2 and payment 3.
        source.deliveryWay = i % 4 + 1;
        source.driver = "司机姓名" + i;
        source.driverPhone = "司机电话" + i;
        source.expressCompany = "快递公司" + i;
        source.expressCompanyCode = "快递公司Code" + i;
        source.expressNo = "快递单号" + i;
        source.handler = "发货人" + i;
        // The id embeds the status chosen above, so it must be computed after deliveryStatus.
        // Status 2 with index 3 gives "1-3-2".
        source.id = "1-" + i + "-" + source.deliveryStatus;
        source.imageUrl = "http://seopic.699pic.com/photo/40010/" + (i + 2000) + ".jpg_wh1200.jpg";
        source.licensePlateNumber = "川A4B2X2";
        source.paymentWay = i % 3 + 1;
        source.planDeliveryDate = DateUtil.daysAgo(-5);

        return source;
    }

    @Override
    protected DeliveryManageResponse createData() {
        return paginate(new DeliveryManageResponse(), this.params, this);
    }
}
