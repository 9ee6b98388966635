/*
 * Wraps the category endpoints behind ApiClient (list, update, add and delete) for either the
 * product or the customer category set, chosen once by the module number passed to create. The
 * constructor fixes the URLs and request codes in fields that every request method then reads, so
 * one instance always targets one set. Update, delete and add call showLoadingText first and
 * hideLoading on both the success and the error path before passing the result on.
 * loadCategoryTree parses the flat category list off the callback thread, links it into a tree of
 * up to three levels, and posts the finished list back through ThreadUtil.runOnMainThread.
 */
package app.api;

import android.content.Context;

import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.ClassifyListResponse;
import com.welbelor.jdxs.bean.product.ClassifyResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;
import app.exec.ThreadUtil;
import app.util.DialogHelper;
import app.util.GsonUtils;

/**
 * 网络请求:分类
 */
public class CategoryApi extends ApiClient {

    /**
     * Path that updateCategory and addCategory send the category body to; it carries no query
     * string.
     */
    private String baseUrl;

    /**
     * Prefix that deleteCategory appends the raw id to; for modules 1 to 3 it ends with the id
     * query key.
     */
    private String categoryUrlPrefix;

    /**
     * List endpoint read only by loadCategoryTree.
     */
    private String categoryListPath;

    /**
     * Request codes handed to the ApiClient calls and to notifyDataError; they are set per module
     * in the constructor and not changed afterwards.
     */
    private int listCode;
    private int updateCode;
    private int addCode;
    private int deleteCode;

    private static final String productCategoryListUrl = ApiConfig.BASE_API + "product-category/list";
    private static final String productCategoryUrl = ApiConfig.BASE_API + "product-category";
    private static final String customerCategoryListUrl = ApiConfig.BASE_API + "customer-category/list";
    private static final String customerCategoryUrl = ApiConfig.BASE_API + "customer-category";

    public static CategoryApi create(int module) {
        return new CategoryApi(module);
    }

    private CategoryApi(int module) {
        // These defaults match the product set, except that categoryUrlPrefix carries no query
        // key. A module other than 1, 2 or 3 keeps exactly these values, so deleteCategory would
        // then append the id straight onto the path.
        baseUrl = productCategoryUrl;
        categoryUrlPrefix = productCategoryUrl;
        categoryListPath = productCategoryListUrl;
        listCode = 618;
        updateCode = 619;
        addCode = 620;
        deleteCode = 621;

        // Set in the constructor so the tag is in place before any request method runs.
        requestTag = CategoryApi.class.getName();

        // Modules 1 and 3 share the product endpoints and codes 618 to 621. Module 2 switches all
        // three URLs and the codes 630 to 633 to the customer category endpoints.
        switch (module) {
            case 1:
            case 3:
                categoryListPath = productCategoryListUrl;
                baseUrl = productCategoryUrl;
                categoryUrlPrefix = productCategoryUrl + "?categoryId=";

                listCode = 618;
                updateCode = 619;
                addCode = 620;
                deleteCode = 621;

                break;
            case 2:
                categoryListPath = customerCategoryListUrl;
                baseUrl = customerCategoryUrl;
                categoryUrlPrefix = customerCategoryUrl + "?customerCategoryId=";

                listCode = 630;
                updateCode = 631;
                addCode = 632;
                deleteCode = 633;

                break;
            default:
                break;
        }
    }

    /**
     * 更新分类
     *
     * @param item     分类对象
     * @param callback 回调ResultCallback
     */
    public void updateCategory(Context context, ClassifyBean item, ResultCallback<ClassifyBean> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The category travels as the POST body. A reply that fails to parse or carries no data
        // goes to notifyDataError with updateCode, so onSuccess only ever receives a non-null
        // bean.
        postWithAuth(updateCode, baseUrl, item, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                ClassifyResponse response = (ClassifyResponse) GsonUtils.fromJson2(json, ClassifyResponse.class);
                if (response != null) {
                    ClassifyBean classifyBean = response.getData();
                    if (classifyBean != null) {
                        callback.onSuccess(classifyBean);
                        return;
                    }
                }
                notifyDataError(callback, updateCode);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }

    /**
     * 删除分类
     *
     * @param id       分类id
     * @param callback 回调ResultCallback
     */
    public void deleteCategory(Context context, String id, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The id is concatenated as given, with no encoding; with module 2 this yields
        // customer-category?customerCategoryId= followed by the id.
        String url = categoryUrlPrefix + id;
        deleteWithAuth(deleteCode, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                // The raw response body is passed through unparsed.
                callback.onSuccess(json);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }

    /**
     * 从服务器查所有分类
     */
    public void loadCategoryTree(Context context, ResultCallback<ArrayList<ClassifyBean>> callback) {
        // The indicator opened here is closed only in onError, deliverList or deliverError, and
        // the last two run on the main thread.
        DialogHelper.showLoadingText(context, getRequestTag());
        getWithAuth(listCode, categoryListPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Parsing and tree building move off the callback thread. Every branch of
                // parseClassifyList ends by posting to the main thread, where hideLoading and the
                // caller's callback run.
                ThreadUtil.runOnNetwork(() -> parseClassifyList(json, callback));
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }

            private void parseClassifyList(String json, ResultCallback<ArrayList<ClassifyBean>> callback) {
                ClassifyListResponse response = (ClassifyListResponse) GsonUtils.fromJson2(json, ClassifyListResponse.class);
                if (response != null) {
                    List<ClassifyBean> list = response.getData();
                    if (list == null) {
                        deliverEmpty(callback);
                    } else {
                        // First pass: items whose parentId is "0" become roots, and every other
                        // item is grouped under its parentId. LinkedHashMap keeps the reply's
                        // order within and across groups, and a null parentId is grouped under a
                        // null key, which it allows.
                        Map<String, ArrayList<ClassifyBean>> classifyMap = new LinkedHashMap<>();
                        ArrayList<ClassifyBean> rootList = new ArrayList<>();
                        String itemName;
                        for (ClassifyBean item : list) {
                            itemName = item.getParentId();
                            if ("0".equalsIgnoreCase(itemName)) {
                                rootList.add(item);
                            } else {
                                if (classifyMap.containsKey(itemName)) {
                                    ArrayList<ClassifyBean> listItem = classifyMap.get(itemName);
                                    if (listItem != null) {
                                        listItem.add(item);
                                    }
                                } else {
                                    ArrayList<ClassifyBean> listItem = new ArrayList<>();
                                    listItem.add(item);
                                    classifyMap.put(itemName, listItem);
                                }
                            }
                        }
                        // Example: A(id 1, parent 0), B(id 2, parent 1), C(id 3, parent 2) and
                        // D(id 4, parent 9) give roots [A] and groups {1:[B], 2:[C], 9:[D]}. The
                        // l2 pass sets A.children=[B], the l3 pass sets B.children=[C], and D's
                        // group is never claimed, so D is left out of the result.
                        int rootSize = rootList.size();
                        if (rootSize > 0) {
                            //l2
                            for (ClassifyBean item : rootList) {
                                itemName = item.getId();
                                if (classifyMap.containsKey(itemName)) {
                                    item.children = classifyMap.get(itemName);
                                    classifyMap.remove(itemName);
                                }
                            }
                            // The third level is searched only while groups remain, and both
                            // breaks stop the search as soon as the map is empty. Groups whose
                            // parent is neither a root nor a second-level item are dropped, and
                            // this pass attaches nothing below the third level.
                            if (classifyMap.size() > 0) {
                                //l3
                                for (ClassifyBean item : rootList) {
                                    if (item.children != null) {
                                        int itemSize = item.children.size();
                                        if (itemSize > 0) {
                                            for (ClassifyBean subItem : item.children) {
                                                itemName = subItem.getId();
                                                if (classifyMap.containsKey(itemName)) {
                                                    subItem.children = classifyMap.get(itemName);
                                                    classifyMap.remove(itemName);
                                                    if (classifyMap.size() == 0) {
                                                        break;
                                                    }
                                                }
                                            }
                                            if (classifyMap.size() == 0) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            deliverTree(callback, rootList);
                        } else {
                            deliverEmpty(callback);
                        }
                    }
                } else {
                    // An unparseable reply is reported on the main thread with listCode, after
                    // hideLoading.
                    ThreadUtil.runOnMainThread(() -> deliverError(callback));
                }
            }

            // Runs on the network thread. Under each second-level item of a root that has
            // children, it appends a ClassifyBean built from that item's id, creating the list
            // when the item has none. It then appends ClassifyBean(true) to the root list and only
            // after that posts delivery to the main thread. For the example above, B.children
            // becomes [C, new ClassifyBean("2")] and the roots become [A, new ClassifyBean(true)].
            void deliverTree(ResultCallback<ArrayList<ClassifyBean>> callback, ArrayList<ClassifyBean> rootList) {
                for (ClassifyBean item : rootList) {
                    if (item.children != null) {
                        for (ClassifyBean subItem : item.children) {
                            if (subItem.children == null) {
                                subItem.children = new ArrayList<>();
                            }
                            subItem.children.add(new ClassifyBean(subItem.getId()));
                        }
                    }
                }
                rootList.add(new ClassifyBean(true));
                ThreadUtil.runOnMainThread(() -> deliverList(callback, rootList));
            }

            private void deliverError(ResultCallback<ArrayList<ClassifyBean>> callback) {
                DialogHelper.hideLoading();
                notifyDataError(callback, listCode);
            }

            // Hides the indicator and hands over the root list, whose last element is always the
            // ClassifyBean(true) added in deliverTree.
            private static void deliverList(ResultCallback<ArrayList<ClassifyBean>> callback, ArrayList<ClassifyBean> rootList) {
                DialogHelper.hideLoading();
                callback.onSuccess(rootList);
            }

            // An empty root list still passes through deliverTree, so the caller receives a
            // one-element list holding only ClassifyBean(true).
            void deliverEmpty(ResultCallback<ArrayList<ClassifyBean>> callback) {
                deliverTree(callback, new ArrayList<>());
            }
        });
    }

    /**
     * 新增分类
     *
     * @param classifyBean 分类Bean
     */
    public void addCategory(Context context, ClassifyBean classifyBean, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The new category goes through patchWithAuth on the same path that updates use; on
        // success the raw body is passed through unparsed.
        patchWithAuth(addCode, baseUrl, classifyBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                callback.onSuccess(json);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }
}
