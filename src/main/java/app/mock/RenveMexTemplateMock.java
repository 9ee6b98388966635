/*
 * Builds a mock template name list from the request body. A RenveMexTemplateRequest with a
 * non-empty FileName yields ten names: that file name with a suffix ending in 0 to 9. Any other
 * body, or an empty name, yields a successful response with an empty list.
 */
package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.print.RenveMexTemplateRequest;
import com.welbelor.jdxs.bean.response.ResponseStringList;

import java.util.ArrayList;
import java.util.List;

public class RenveMexTemplateMock extends MockApiHandler<ResponseStringList> {
    @Override
    protected ResponseStringList createData() {
        ResponseStringList result = markSuccess(new ResponseStringList());
        List<String> data = new ArrayList<>();
        // this.data is the request body field; the local list named data shadows it. instanceof is
        // false for a null body, which therefore also gives the empty list.
        if (this.data instanceof RenveMexTemplateRequest) {
            RenveMexTemplateRequest request = (RenveMexTemplateRequest) this.data;
            if (!TextUtils.isEmpty(request.FileName)) {
                for (int index = 0; index < 10; index++) {
                    data.add(request.FileName + "-测试" + index);
                }
            }
        }
        result.setData(data);
        return result;
    }
}
