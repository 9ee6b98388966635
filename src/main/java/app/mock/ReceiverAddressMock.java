package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.client.address.AddressBean;
import com.welbelor.jdxs.bean.client.address.AddressResponse;

/**
 * The receiving address of a bill, the same as the first address of ClientDetailMock.
 */
public class ReceiverAddressMock extends MockApiHandler<AddressResponse> {
    @Override
    protected AddressResponse createData() {
        AddressResponse response = markSuccess(new AddressResponse());
        AddressBean address = new AddressBean();
        address.setDefaultAddress(1);
        address.setDeliveryWay(1);
        address.setAddress("详细地址0");
        address.setAreaCode("111110");
        address.setAreaName("武侯区");
        address.setCityCode("222220");
        address.setCityName("成都市");
        address.setProvinceCode("333330");
        address.setProvinceName("四川省");
        address.setConsignee("收货人0");
        address.setTel("13898765432");
        response.setData(address);
        return response;
    }
}
