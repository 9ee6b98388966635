/*
 * Wraps the industry supply-chain endpoints: dictionary items (create, patch, delete), renaming a
 * product, checking whether SKUs are in use, listing SKUs by category, and loading the category
 * tree as a flat lookup map. Methods that take the loading indicator call showLoadingText before
 * the request and hideLoading on both outcomes; isSkuUsed, listSkusByCategory and
 * loadSpuClassifyTree show none. Replies are parsed with GsonUtils.fromJson2, and parse failures
 * go to notifyDataError with the request's code. loadSpuClassifyTree links the flat list into up
 * to three levels by code, then flattens it into a map keyed by name path, all on the callback's
 * own thread.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemResponse;
import com.welbelor.jdxs.bean.product.spu.SkuResponse;
import com.welbelor.jdxs.bean.product.spu.SpuClassifyBean;
import com.welbelor.jdxs.bean.product.spu.SpuClassifyResponse;
import com.welbelor.jdxs.bean.response.ResponseBoolean;
import com.welbelor.jdxs.bean.response.ResponseData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.config.Logger;
import net.ApiClient;
import net.ResultCallback;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ListUtils;

/**
 * 网络请求:供应链分类
 */
public class IndustrySpuApi extends ApiClient {

    private static final String categoryListUrl = ApiConfig.BASE_API + "industry-category/list/user";

    private static final String industryCategoryUrl = ApiConfig.BASE_API + "industry-spu/industryCategory";

    private static final String dictItemUrl = ApiConfig.BASE_API + "industry-dict-item/user";

    private static final String skuUsedUrl = ApiConfig.BASE_API + "product/sku-used";

    private static final String spuNameUrl = ApiConfig.BASE_API + "industry-spu/name";

    public static IndustrySpuApi create() {
        return new IndustrySpuApi();
    }

    private IndustrySpuApi() {
        requestTag = IndustrySpuApi.class.getName();
    }

    /**
     * 新增或修改属性名称
     *
     * @param skuItemBean 属性对象SkuItemBean
     * @param callback    回调ResultCallback
     */
    public void submitSkuItem(Context context, SkuItemBean skuItemBean, ResultCallback<SkuItemBean> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // POSTs the item to the dict-item path. The caller only receives a non-null bean from the
        // reply; anything else goes to notifyDataError with 636.
        postWithAuth(636, dictItemUrl, skuItemBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                SkuItemResponse response = (SkuItemResponse) GsonUtils.fromJson2(json, SkuItemResponse.class);
                if (response != null) {
                    SkuItemBean newBean = response.getData();
                    if (newBean != null) {
                        callback.onSuccess(newBean);
                        return;
                    }
                }
                notifyDataError(callback, 636);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }

    /**
     * 修改商品名称
     *
     * @param spuId 商品ID
     * @param name  商品名称
     * @param callback 回调
     */
    public void renameSpu(Context context, String spuId, String name, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // The body is built by hand. JSONObject.quote escapes each value and wraps it in quotes,
        // so a name containing quotes still gives valid JSON: id s1 and name a"b give {"id":"s1",
        // "name": "a\"b"}. Logger.info then logs the full body.
        String json = "{\"id\":" + JSONObject.quote(spuId) + ", \"name\": " + JSONObject.quote(name) + "}";
        Logger.info(json);
        patchWithAuth(751, spuNameUrl, json, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                ResponseData response = (ResponseData) GsonUtils.fromJson2(json, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                    return;
                }
                notifyDataError(callback, 751);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }

    /**
     * Joins the ids into a comma-separated skuIds value: [a, b] builds "a,b," and removeSuffix is
     * given that string with its trailing comma. When ListUtils.isNotEmpty rejects the list, the
     * builder stays empty. Ids are not URL-encoded, and the reply's boolean data is passed on as
     * it is.
     */
    public void isSkuUsed(ArrayList<String> list, ResultCallback<Boolean> callback) {
        StringBuilder ids = new StringBuilder();
        if (ListUtils.isNotEmpty(list)) {
            for (String id : list) {
                ids.append(id).append(",");
            }
        }
        String sIds = ids.toString();
        sIds = AppResources.removeSuffix(sIds, ",");
        String url = skuUsedUrl + "?skuIds=" + sIds;
        getWithAuth(749, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ResponseBoolean response = (ResponseBoolean) GsonUtils.fromJson2(json, ResponseBoolean.class);
                if (response != null) {
                    callback.onSuccess(response.getData());
                    return;
                }
                notifyDataError(callback, 749);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 删除属性名称
     *
     * @param valueId  属性名称ID
     * @param callback 回调 ResultCallback
     */
    public void checkDictItemUsed(Context context, final String valueId, ResultCallback<String> callback) {
        // Sends a DELETE with valueId as the dictItemId query value, appended without encoding. On
        // success the caller receives the reply's message text.
        DialogHelper.showLoadingText(context, getRequestTag());
        String url = dictItemUrl + "?dictItemId=" + valueId;
        deleteWithAuth(638, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                ResponseData response = (ResponseData) GsonUtils.fromJson2(json, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                    return;
                }
                notifyDataError(callback, 638);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }

    /**
     * 根据类型查商品
     *
     * @param categoryId 分类ID
     * @param callback   回调
     */
    public void listSkusByCategory(Context context, final String categoryId, ResultCallback<List<SkuBean>> callback) {
        // The categoryId argument is sent as the categoryCode query value. A null data list counts
        // as a failure, so onSuccess only receives a non-null list.
        String url = industryCategoryUrl + "?categoryCode=" + categoryId;
        getWithAuth(623, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                SkuResponse response = (SkuResponse) GsonUtils.fromJson2(json, SkuResponse.class);
                if (response != null) {
                    List<SkuBean> list = response.getData();
                    if (list != null) {
                        callback.onSuccess(list);
                        return;
                    }
                }
                notifyDataError(callback, 623);
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }
        });
    }

    /**
     * 获取供应链的类型
     *
     * @param callback 回调data类型:Map<String, SpuClassifyBean>，key为各级名称以" -> "连接
     */
    public void loadSpuClassifyTree(Context context, ResultCallback<Map<String, SpuClassifyBean>> callback) {
        // No loading indicator and no thread change: the tree is built and delivered on whichever
        // thread runs this callback.
        getWithAuth(622, categoryListUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                SpuClassifyResponse response = (SpuClassifyResponse) GsonUtils.fromJson2(json, SpuClassifyResponse.class);
                if (response != null) {
                    List<SpuClassifyBean> list = response.getData();
                    if (list == null) {
                        deliverClassifyMap(callback, new ArrayList<SpuClassifyBean>());
                    } else {
                        // First pass: an item with a null or empty parentCode is a root, and every
                        // other item is grouped under its parentCode in reply order.
                        Map<String, ArrayList<SpuClassifyBean>> classifyMap = new LinkedHashMap<>();
                        ArrayList<SpuClassifyBean> rootClassifies = new ArrayList<>();
                        String itemName;
                        for (SpuClassifyBean item : list) {
                            itemName = item.getParentCode();
                            if (TextUtils.isEmpty(itemName)) {
                                rootClassifies.add(item);
                            } else {
                                if (classifyMap.containsKey(itemName)) {
                                    ArrayList<SpuClassifyBean> listItem = classifyMap.get(itemName);
                                    if (listItem != null) {
                                        listItem.add(item);
                                    }
                                } else {
                                    ArrayList<SpuClassifyBean> listItem = new ArrayList<>();
                                    listItem.add(item);
                                    classifyMap.put(itemName, listItem);
                                }
                            }
                        }
                        // Example: Food(code F), Fruit(code FR, parent F), Apple(parent FR) and
                        // Tools(code T) give roots [Food, Tools] and groups {F:[Fruit],
                        // FR:[Apple]}. The l2 pass gives Food.children=[Fruit], and the l3 pass
                        // gives Fruit.children=[Apple]. Groups whose parent is neither a root nor
                        // a second-level item are never attached and drop out.
                        int rootSize = rootClassifies.size();
                        if (rootSize > 0) {
                            //l2
                            for (SpuClassifyBean item : rootClassifies) {
                                itemName = item.getCode();
                                if (classifyMap.containsKey(itemName)) {
                                    item.children = classifyMap.get(itemName);
                                    classifyMap.remove(itemName);
                                }
                            }
                            // The third level is searched only while unattached groups remain, and
                            // the search stops as soon as the map is empty.
                            if (classifyMap.size() > 0) {
                                //l3
                                for (SpuClassifyBean item : rootClassifies) {
                                    if (item.children != null) {
                                        int itemSize = item.children.size();
                                        if (itemSize > 0) {
                                            for (SpuClassifyBean subItem : item.children) {
                                                itemName = subItem.getCode();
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
                        }
                        // Reached even when there are no roots; the caller then gets an empty map.
                        deliverClassifyMap(callback, rootClassifies);
                    }
                } else {
                    // Unlike CategoryApi.loadCategoryTree, a null reply is reported directly on
                    // this thread with code 622.
                    notifyDataError(callback, 622);
                }
            }

            @Override
            public void onError(String json) {
                callback.onError(json);
            }

            // Flattens the tree into a map of end nodes keyed by their name path joined with " ->
            // ", and writes the same string into each node's keyString. A node with children is
            // never a key itself; only its descendants are. The example above yields keys "Food ->
            // Fruit -> Apple" then "Tools". Two end nodes with the same path collapse to one
            // entry: the later bean replaces the earlier one but keeps the first one's position.
            void deliverClassifyMap(ResultCallback<Map<String, SpuClassifyBean>> callback, ArrayList<SpuClassifyBean> rootClassifies) {
                SpuClassifyBean itemBean;
                Map<String, SpuClassifyBean> classifyMap = new LinkedHashMap<>();
                StringBuilder l1 = new StringBuilder();
                StringBuilder l2 = new StringBuilder();
                StringBuilder l3 = new StringBuilder();
                for (SpuClassifyBean item : rootClassifies) {
                    // The three builders are reused across iterations and cleared with
                    // setLength(0). Each lower level copies the builder above it, which already
                    // ends with the separator.
                    l1.setLength(0);
                    l1.append(item.getName());
                    if (item.children != null && item.children.size() > 0) {
                        l1.append(" -> ");
                        for (SpuClassifyBean subItem : item.children) {
                            l2.setLength(0);
                            l2.append(l1).append(subItem.getName());
                            if (subItem.children != null && subItem.children.size() > 0) {
                                l2.append(" -> ");
                                // Children of third-level items are not walked, so a key holds at
                                // most three names.
                                for (SpuClassifyBean childItem : subItem.children) {
                                    l3.setLength(0);
                                    l3.append(l2).append(childItem.getName());
                                    itemBean = childItem;
                                    itemBean.keyString = l3.toString();
                                    classifyMap.put(itemBean.keyString, itemBean);
                                }
                            } else {
                                itemBean = subItem;
                                itemBean.keyString = l2.toString();
                                classifyMap.put(itemBean.keyString, itemBean);
                            }
                        }
                    } else {
                        itemBean = item;
                        itemBean.keyString = l1.toString();
                        classifyMap.put(itemBean.keyString, itemBean);
                    }
                }
                callback.onSuccess(classifyMap);
            }
        });
    }

    /**
     * 修改属性名称
     *
     * @param skuItemBean 属性对象SkuItemBean
     * @param callback    回调
     */
    public void saveDictItem(Context context, SkuItemBean skuItemBean, ResultCallback<String> callback) {
        DialogHelper.showLoadingText(context, getRequestTag());
        // Same dict-item path as submitSkuItem, but sent with patchWithAuth. On success the caller
        // receives the reply's message text.
        patchWithAuth(637, dictItemUrl, skuItemBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.hideLoading();
                ResponseData response = (ResponseData) GsonUtils.fromJson2(json, ResponseData.class);
                if (response != null) {
                    callback.onSuccess(response.getMessage());
                    return;
                }
                notifyDataError(callback, 637);
            }

            @Override
            public void onError(String json) {
                DialogHelper.hideLoading();
                callback.onError(json);
            }
        });
    }
}
