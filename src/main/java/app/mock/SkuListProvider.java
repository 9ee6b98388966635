/*
 * Returns four specifications, "SKU1" to "SKU4", each with twenty selectable items, and builds the
 * same list on every call.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.bean.product.spu.SkuResponse;

import java.util.ArrayList;
import java.util.List;

public class SkuListProvider extends MockApiHandler<SkuResponse> {
    @Override
    protected SkuResponse createData() {

        SkuResponse response = markSuccess(new SkuResponse());

        List<SkuBean> list = new ArrayList<>();
        SkuBean bean;
        for (int i = 1; i < 5; ++i) {
            bean = new SkuBean();
            bean.setId("ID" + i);
            // Code and dictCode hold the same value, and every item of the spec repeats it as its
            // own dictCode.
            bean.setCode("CODE" + i);
            bean.setName("SKU" +i);
            bean.setDictCode("CODE" + i);
            List<SkuItemBean> items = new ArrayList<>();
            SkuItemBean item;
            for (int j = 0; j < 20; ++j) {
                item = new SkuItemBean();
                // Item ids join the spec and item indexes, so spec 1 with item 12 gives "ID112".
                // Because the spec index is a single digit, the ids stay unique across the list.
                item.setId("ID" + i + j);
                item.setDictCode("CODE" + i);
                item.setLabel("特性" + j);
                items.add(item);
            }
            bean.setDictItems(items);
            list.add(bean);
        }
        response.setData(list);
        return response;
    }
}
