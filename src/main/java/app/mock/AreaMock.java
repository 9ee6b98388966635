/*
 * Returns a fixed list of five mock areas, each with a code, id and name built from its position,
 * inside a response passed through markSuccess.
 */
package app.mock;

import app.api2.MockApiHandler;
import com.welbelor.jdxs.bean.client.AreaBean;
import com.welbelor.jdxs.bean.client.AreaResponse;

import java.util.ArrayList;
import java.util.List;

public class AreaMock extends MockApiHandler<AreaResponse> {

    @Override
    protected AreaResponse createData() {
        AreaResponse res = this.markSuccess(new AreaResponse());
        List<AreaBean> areas = new ArrayList<>();
        // There is no pagination: the list always has exactly five entries, "code0" to "code4",
        // whatever the params.
        for (int i = 0; i < 5; i++) {
            AreaBean area = new AreaBean();
            area.setAreaCode("code" + i);
            area.setAreaId("id" + i);
            area.setAreaName("区域" + i);
            areas.add(area);
        }
        res.setData(areas);

        return res;
    }
}
