/*
 * Returns a fixed list of five feature categories in one success response, with codes and names
 * matching their ids. It uses no paging and reads no parameters.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.spu.SpuClassifyBean;
import com.welbelor.jdxs.bean.product.spu.SpuClassifyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取特性分类列表
 */
public class SpuClassifyListMock extends MockApiHandler<SpuClassifyResponse> {

    @Override
    protected SpuClassifyResponse createData() {
        SpuClassifyResponse response = markSuccess(new SpuClassifyResponse());
        List<SpuClassifyBean> list = new ArrayList<>();
        // i runs from 1 to 5, so ids go from "ID1" to "ID5" and codes from "CODE1" to "CODE5".
        for (int i = 1; i < 6; i++) {
            SpuClassifyBean bean = new SpuClassifyBean();
            bean.setId("ID" + i);
            bean.setCode("CODE" + i);
            bean.setName("特性分类" + i);
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
