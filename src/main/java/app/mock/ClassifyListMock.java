/*
 * Returns a fixed three-level category tree of 155 categories, ids 1 to 155, in one success
 * response. Each category has a parent id and a comma-joined path from its root, built as the loop
 * goes.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.ClassifyListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取分类列表
 */
public class ClassifyListMock extends MockApiHandler<ClassifyListResponse> {

    @Override
    protected ClassifyListResponse createData() {
        ClassifyListResponse response = markSuccess(new ClassifyListResponse());
        List<ClassifyBean> list = new ArrayList<>();
        // Each path is the parent's path and the id joined by a comma ("2,13,33"); parents come first.
        Map<String, String> paths = new HashMap<>();
        for (int i = 1; i < 156; i++) {
            ClassifyBean classBean = new ClassifyBean();
            classBean.setId(String.valueOf(i));
            // Ids 1 to 5 are top level with parent "0", 6 to 30 are second level, and 31 to 155
            // are third level.
            if (i < 6) {
                classBean.setParentId("0");
                classBean.setName("一级分类" + i);
            } else if (i < 31) {
                // The second-level parent (i % 6) + 1 lies in 1..6; for example, 13 goes under 2.
                classBean.setParentId(String.valueOf((i % 6) + 1));
                classBean.setName("二级分类" + i);
            } else {
                // The third-level parent (i % 26) + 6 lies in 6..31; for example, 33 goes under
                // 13, which gives the path "2,13,33".
                classBean.setParentId(String.valueOf((i % 26) + 6));
                classBean.setName("三级分类" + i);
            }
            // Parent "0" is never a key, so a top-level path is just its own id, such as "2".
            // Every other parent has a lower id, so its path is already in the map.
            String parentPath = paths.get(classBean.getParentId());
            classBean.setPath(parentPath == null ? classBean.getId() : parentPath + "," + classBean.getId());
            paths.put(classBean.getId(), classBean.getPath());
            list.add(classBean);
        }
        response.setData(list);
        return response;
    }
}
