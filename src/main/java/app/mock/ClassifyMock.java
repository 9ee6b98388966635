package app.mock;

import android.text.TextUtils;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.ClassifyResponse;

/**
 * 新增或修改分类
 */
public class ClassifyMock extends MockApiHandler<ClassifyResponse> {

    @Override
    protected ClassifyResponse createData() {
        ClassifyResponse response = markSuccess(new ClassifyResponse());
        if (this.data instanceof ClassifyBean) {
            // The posted bean is answered as the saved category, with the id the store gives it
            // (made from its parent and name); any other payload type leaves data unset.
            ClassifyBean posted = (ClassifyBean) this.data;
            ClassifyBean saved = new ClassifyBean(posted.getName(), posted.getParentId());
            saved.setId(TextUtils.isEmpty(posted.getId()) ? posted.getParentId() + "-" + posted.getName() : posted.getId());
            response.setData(saved);
        }
        return response;
    }
}
