/*
 * Builds a customer response by borrowing row generation from ClientListMock instead of
 * paginating.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.CustomerResponse;

import java.util.ArrayList;
import java.util.List;

public class CustomerMock extends MockApiHandler<CustomerResponse> {

    @Override
    protected CustomerResponse createData() {
        ClientListMock clientList = new ClientListMock();
        CustomerResponse response = this.markSuccess(new CustomerResponse());
        List<ClientBean> list = new ArrayList<>();
        // Exactly 20 rows, indexes 0 to 19, each from createRow of one local ClientListMock given
        // this handler's params; no page parameters are applied.
        for (int i = 0; i < 20; i++) {
            list.add(clientList.createRow(i, this.params));
        }
        response.setData(list);

        return response;
    }
}
