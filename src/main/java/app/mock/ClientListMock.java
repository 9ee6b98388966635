/*
 * Builds a mock client list, with paginate receiving this object as the row factory. Ids and names
 * carry the row index, the same form ClientDetailMock reads back from customerId. Several fields
 * cycle by index: ABC class over 0 to 3, source type over 1 to 2, and type over 1 to 3. Every row
 * gets five receiving addresses.
 */
package app.mock;

import app.api2.MockApiHandler;
import app.api2.RowFactory;
import app.util.DecimalMath;

import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.client.ClientResponse;
import com.welbelor.jdxs.bean.client.address.AddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientListMock
        extends MockApiHandler<ClientResponse>
        implements RowFactory<ClientBean> {
    @Override
    public ClientBean createRow(int index, Map<String, String> filter) {
        ClientBean bean = new ClientBean();
        // "id" + index is the form ClientDetailMock strips to rebuild this row's name.
        bean.setId("id" + index);
        bean.setName("往来单位名称" + index);
        bean.classifyName = "分类名称";
        bean.setAbcClassification(index % 4);
        bean.setAddress("往来单位地址" + index);
        bean.setAreaId("id" + index);
        bean.setAreaName("地区名称");
        bean.setArrears(randomInt(5));
        bean.setBank("中国建设银行");
        bean.setBankAccount("8465481516845552");
        bean.setComment("往来单位备注");
        bean.setCreditCode("126845312");
        bean.setCreditLimit(randomString(5));
        // What is left of the credit limit after the arrears, which the bill settlement shows.
        bean.setCreditBalance(DecimalMath.formatAmount(DecimalMath.parseAmount(bean.getCreditLimit()) - bean.getArrears()));
        bean.setImages("http://seopic.699pic.com/photo/40010/2001.jpg_wh1200.jpg,http://seopic.699pic.com/photo/40010/2002.jpg_wh1200.jpg,http://seopic.699pic.com/photo/40010/2003.jpg_wh1200.jpg");
        bean.setPhone("13898765432");
        bean.setShortSupply(randomInt(5));
        // Index 5 gives 5 % 2 + 1 = 2.
        bean.setSourceType(index % 2 + 1);
        bean.setTotalPayable(randomString(3));
        bean.setTotalReceivable(randomString(3));
        // Index 5 gives 5 % 3 + 1 = 3.
        bean.setType(index % 3 + 1);
        bean.setArTotalIni(randomString(3));
        bean.setApTotalIni(randomString(3));
        bean.setLiaison("联系人姓名" + index);
        List<AddressBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AddressBean address = new AddressBean();
            // The default flag is the loop index: address 0 gets 0 and the others get 1 to 4.
            // ClientDetailMock instead sets 1 on its first address only.
            address.setDefaultAddress(i);
            address.setAddress("详细地址" + i);
            address.setAreaCode("11111" + i);
            address.setAreaName("武侯区");
            address.setCityCode("22222" + i);
            address.setCityName("成都市");
            address.setProvinceCode("33333" + i);
            address.setProvinceName("四川省");
            address.setConsignee("收货人" + i);
            address.setTel("13898765432");
            list.add(address);
        }
        bean.setReceivingAddressList(list);
        return bean;
    }

    @Override
    protected ClientResponse createData() {
        return paginate(new ClientResponse(), params, this);
    }
}
