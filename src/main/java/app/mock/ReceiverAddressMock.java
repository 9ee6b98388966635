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
        // A whole client detail is built only to take its first address. get(0) needs that list to
        // be non-empty.
        AddressBean address = new ClientDetailMock().createData().getData().getReceivingAddressList().get(0);
        // Delivery way 1, the same value DeliveryGetMock gives.
        address.setDeliveryWay(1);
        response.setData(address);
        return response;
    }
}
