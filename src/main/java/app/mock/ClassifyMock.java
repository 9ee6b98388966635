package app.mock;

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
            // The posted bean is echoed back as the saved result. Any other payload type leaves
            // data unset.
            response.setData((ClassifyBean) this.data);
        }
        return response;
    }
}
