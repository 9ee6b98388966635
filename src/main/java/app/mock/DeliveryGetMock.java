/*
 * Assembles one delivery bean from fixed receiver and carrier values, three random strings from
 * the base handler and five product lines taken from a BillDataProvider, then wraps it in a
 * success response. Only billId is read from the params.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.delivery.DeliveryBean;
import com.welbelor.jdxs.bean.bill.send.SendBillInfoResponse;

import java.util.ArrayList;

/**
 * The delivery of a bill: receiver, carrier and five products. The id is the billId param, or
 * empty when it is absent.
 */
public class DeliveryGetMock extends MockApiHandler<SendBillInfoResponse> {

    @Override
    protected SendBillInfoResponse createData() {
        SendBillInfoResponse response = markSuccess(new SendBillInfoResponse());
        String billId = params.get("billId");
        DeliveryBean delivery = new DeliveryBean();
        // A missing billId becomes "" rather than null, so the delivery id is never null.
        delivery.id = billId == null ? "" : billId;
        delivery.customerId = "customerId0";
        delivery.consignee = "收货人";
        delivery.consigneePhone = "13898765432";
        delivery.consigneeProvince = "四川省";
        delivery.consigneeCity = "成都市";
        delivery.consigneeArea = "武侯区";
        delivery.consigneeAddress = "详细地址";
        delivery.deliveryWay = 1;
        delivery.deliveryStatus = 0;
        delivery.expressCompany = "快递公司名称0";
        delivery.expressCompanyCode = "shipperCode0";
        delivery.expressNo = randomString(9);
        delivery.carriage = randomString(2);
        delivery.deliveryQty = randomString(2);
        delivery.comment = "发货备注";

        // A new provider is made on each call, and createProduct runs for positions 0 to 4, so the
        // lines follow the provider's numbering for those indexes.
        BillDataProvider provider = new BillDataProvider();
        delivery.products = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BillProduct product = provider.createProduct(i);
            delivery.products.add(product);
        }
        response.setData(delivery);
        return response;
    }
}
