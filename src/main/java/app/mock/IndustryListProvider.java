/*
 * Returns fifteen industries with ids "0" to "14", numbered names and one shared description,
 * whatever the request holds.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.industry.IndustryBean;
import com.welbelor.jdxs.bean.industry.IndustryResponse;

import java.util.ArrayList;
import java.util.List;

public class IndustryListProvider extends MockApiHandler<IndustryResponse> {
    @Override
    protected IndustryResponse createData() {

        IndustryResponse response = markSuccess(new IndustryResponse());

        List<IndustryBean> list = new ArrayList<>();
        IndustryBean bean;
        for (int i = 0; i < 15; ++i) {
            bean = new IndustryBean();
            // Ids are plain decimal strings of the index, without the "id" prefix other providers
            // use.
            bean.setId(String.valueOf(i));
            bean.setName("行业名称" + i);
            bean.setDescription("行业信息描述。");
            list.add(bean);
        }

        response.setData(list);
        return response;
    }
}
