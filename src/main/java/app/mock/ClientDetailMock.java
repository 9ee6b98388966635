/*
 * Builds a mock client detail around the requested customerId, from fixed and random values. An id
 * starting with "id" keeps the text after that prefix as the name suffix, so the detail shows the
 * same name as the matching client list row. The credit balance is derived from the credit limit
 * and the arrears. There are five receiving addresses, and only the first is marked default.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientDetailResponse;
import com.welbelor.jdxs.bean.client.address.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The asked client (customerId; a client list row's id "idN" gets that row's name) with full
 * detail and five receiving addresses.
 */
public class ClientDetailMock extends MockApiHandler<ClientDetailResponse> {
    @Override
    protected ClientDetailResponse createData() {
        ClientDetailResponse response = markSuccess(new ClientDetailResponse());
        ClientBean bean = new ClientBean();
        // Checks params for null before reading it. A missing customerId gives the id "id" and a
        // name with no suffix.
        String id = params == null || params.get("customerId") == null ? "id" : params.get("customerId");
        bean.setId(id);
        // "id7" gives the suffix "7"; an id without the "id" prefix gets the bare name.
        bean.setName("往来单位名称" + (id.startsWith("id") ? id.substring(2) : ""));
        bean.classifyName = "一级分类";
        bean.setAbcClassification(2);
        bean.setAddress("四川省成都市武侯区大悦城");
        bean.setAreaId("id2");
        bean.setAreaName("区域2");
        bean.setArrears(randomDecimal(3));
        bean.setBank("中国建设银行");
        bean.setBankAccount("621700000000000000");
        bean.setComment("往来单位备注");
        bean.setCreditCode("914400000000000000");
        bean.setCreditLimit(randomString(5));
        // What is left of the credit limit after the arrears, which the bill settlement shows.
        bean.setCreditBalance(DecimalMath.formatAmount(DecimalMath.parseAmount(bean.getCreditLimit()) - bean.getArrears()));
        bean.setImages("http://seopic.699pic.com/photo/40010/2001.jpg_wh1200.jpg,http://seopic.699pic.com/photo/40010/2002.jpg_wh1200.jpg,http://seopic.699pic.com/photo/40010/2003.jpg_wh1200.jpg");
        bean.setPhone("13898765432");
        bean.setShortSupply(randomInt(5));
        bean.setSourceType(1);
        bean.setTotalPayable(randomString(3));
        bean.setTotalReceivable(randomString(3));
        bean.setType(1);
        bean.setArTotalIni(randomString(3));
        bean.setApTotalIni(randomString(3));
        bean.setLiaison("联系人姓名");
        List<AddressBean> list = new ArrayList<>();
        // Builds five addresses whose codes append the loop index to fixed prefixes, so address 3
        // gets area code "111113".
        for (int index = 0; index < 5; index++) {
            AddressBean address = new AddressBean();
            // Only the first address gets default flag 1; the others keep the AddressBean's
            // initial value.
            if (index == 0) {
                address.setDefaultAddress(1);
            }
            address.setAddress("详细地址" + index);
            address.setAreaCode("11111" + index);
            address.setAreaName("武侯区");
            address.setCityCode("22222" + index);
            address.setCityName("成都市");
            address.setProvinceCode("33333" + index);
            address.setProvinceName("四川省");
            address.setConsignee("收货人" + index);
            address.setTel("13898765432");
            list.add(address);
        }
        bean.setReceivingAddressList(list);
        response.setData(bean);
        return response;
    }
}
