/*
 * Lets the user choose an industry category for a product, load that category's SKU groups with
 * their feature items into a tag-style list, and choose which features the product uses. The
 * category map and the SKU groups both arrive asynchronously from IndustrySpuApi. onViewCreated
 * loads the map first and, if a category code is already set, then loads the SKUs. showSkus
 * flattens the groups into header, feature and add rows, and rebuilds selectedCounts from earlier
 * choices. A long press enters edit mode, where taps rename, delete or add features through the
 * API. Outside edit mode, taps toggle selection, limited to two groups. Saving strips unselected
 * features and returns the product as the result.
 */
package product.feature;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.SpusBean;
import com.welbelor.jdxs.bean.product.spu.SkuBean;
import com.welbelor.jdxs.bean.product.spu.SkuItemBean;
import com.welbelor.jdxs.bean.product.spu.SpuClassifyBean;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import app.api.IndustrySpuApi;
import app.binding2.ProductCreateSpuFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.ToastDialog;
import app.listener.BillHeaderCallback;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.exec.ThreadUtil;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.ListUtils;
import net.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 特性
 */
public class ProductFeatureFragment extends BaseFragment implements View.OnClickListener, IndexedItemCallback<Integer> {

    /**
     * Set in onCreateView. Every later method that touches the UI assumes it is already there.
     */
    private ProductCreateSpuFragmentBinding binding;

    /**
     * Read from the arguments in onCreate, falling back to an empty ProductBean when the stored
     * object is not one. On save it receives the chosen category and SKU groups.
     */
    private ProductBean product;
    /**
     * Categories keyed for the menu dialog. It stays null until a load succeeds, which is why the
     * picker loads it on demand.
     */
    private Map<String, SpuClassifyBean> classifyMap;

    /**
     * Working copy of the category label and code. They are seeded from the product, replaced by
     * restoreClassifyLabel or selectClassify, and written back to the product only when saving.
     */
    private String classifyLabel;
    private String classifyCode;
    /**
     * SKU groups from the last successful load, edited in place. Toggles, additions and removals
     * all change these same objects, and they become tempSkuBeans on save.
     */
    private List<SkuBean> skuBeans;

    // 是否编辑
    private boolean editMode;
    /**
     * Created in onCreateView with this fragment as its callback, so every row action ends up in
     * onIndexedItem.
     */
    private ProductFeatureAdapter adapter;

    // 用于存储特性的不同标识下的特性数量, 最多只允许2种
    private Map<String, Integer> selectedCounts = new LinkedHashMap<>();
    // repository
    private IndustrySpuApi productRepository;

    /**
     * 创建特性页面
     *
     * @param product 产品
     * @return ProductFeatureFragment
     */
    public static ProductFeatureFragment newInstance(ProductBean product) {
        ProductFeatureFragment fragment = new ProductFeatureFragment();

        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("PRODUCT_TAG", product);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The instanceof check also handles a missing entry, since null is not a ProductBean.
            Object object = args.getSerializable("PRODUCT_TAG");
            if (object instanceof ProductBean) {
                this.product = (ProductBean) object;
            } else {
                this.product = new ProductBean();
            }
        }

        // The repository is used by every load and edit below. Its request tag is reused for the
        // loading dialog.
        productRepository = IndustrySpuApi.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProductCreateSpuFragmentBinding.inflate(inflater);

        binding.setOnClickListener(this);

        // A used product shows an empty left label instead of the save label. The same flag also
        // locks the category in onClick.
        if (product.used) {
            binding.toolbar.setLeftText("");
        } else {
            binding.toolbar.setLeftText(AppResources.getString(R.string.save));
        }

        adapter = new ProductFeatureAdapter(this);

        // A flow layout places header, feature and add rows one after another and wraps them like
        // tags. Auto-measure lets the list size itself to that content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);

        binding.rvList.setLayoutManager(flowLayoutManager);
        binding.rvList.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Starts non-editable with the choose-a-category hint. The branches below replace this
        // when the product already has a category code.
        binding.setEditable(false);
        binding.setType(R.string.product_feature_select_classify_tip);

        this.classifyLabel = product.IndustryCategoryString;
        this.classifyCode = product.getIndustryCategoryCode();

        // With no code, the name shows the root-category format filled with the "select category"
        // text.
        if (TextUtils.isEmpty(classifyCode)) {
            binding.setName(AppResources.getFormattedString(R.string.product_feature_root_classify, AppResources.getString(R.string.product_feature_select_classify)));
        } else {
            if (!TextUtils.isEmpty(classifyLabel)) {
                binding.setName(classifyLabel);
            }

            // The list counts as editable only when the product still carries SKU groups from an
            // earlier save in this screen. Otherwise the no-features hint shows until loadSkus
            // replies.
            List<SkuBean> skus = product.tempSkuBeans;
            if (skus != null && skus.size() > 0) {
                binding.setEditable(true);
            } else {
                binding.setEditable(false);
                binding.setType(R.string.product_feature_none_classify);
            }
        }

        binding.executePendingBindings();

        // 加载全部行业分类
        loadClassifies(this::restoreClassifyLabel);
    }

    /**
     * 显示已选择的行业分类
     */
    private void restoreClassifyLabel() {
        // With no code there is nothing to restore and no SKU load, so the user must pick a
        // category first.
        if (!TextUtils.isEmpty(classifyCode)) {
            if (classifyMap != null && classifyMap.size() > 0) {
                // Linear search of the map values by code. If nothing matches, the label taken
                // from the product stays.
                for (SpuClassifyBean bean : classifyMap.values()) {
                    if (classifyCode.equals(bean.getCode())) {
                        this.classifyLabel = AppResources.getFormattedString(R.string.product_feature_root_classify, bean.getName());
                        break;
                    }
                }
            }

            // This runs even when the map is empty, so the earlier label is shown again before the
            // SKU load starts.
            binding.setName(classifyLabel);

            // 加载全部SKU
            loadSkus();
        }
    }

    /**
     * 加载全部行业分类
     *
     * @param callback 回调函数
     */
    private void loadClassifies(BillHeaderCallback callback) {
        // The callback runs only on success. A failed load shows a toast and leaves classifyMap
        // null, so the next category tap tries again.
        productRepository.loadSpuClassifyTree(getContext(), new ResultCallback<Map<String, SpuClassifyBean>>() {
            @Override
            public void onSuccess(Map<String, SpuClassifyBean> result) {
                classifyMap = result;

                // 如果传入了回调, 需要执行回调
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onError(String error) {
                ToastDialog.showMessage(getContext(), error);
            }
        });
    }

    /**
     * 显示分类列表
     */
    private void showClassifyPicker() {
        // The menu hands the chosen SpuClassifyBean to selectClassify.
        MenuDialog.showMapMenu(getContext(), classifyMap, this::selectClassify);
    }

    /**
     * 选择一个分类
     *
     * @param bean SpuClassifyBean
     */
    private void selectClassify(SpuClassifyBean bean) {
        // The text put into the root-category format is keyString here, while restoreClassifyLabel
        // uses getName.
        String classify = AppResources.getFormattedString(R.string.product_feature_root_classify, bean.keyString);

        binding.setName(classify);
        this.classifyLabel = classify;
        // The new code drives loadSkus, and showSkus then rebuilds the rows and the selection
        // counts for the new category.
        this.classifyCode = bean.getCode();

        // 加载全部SKU
        loadSkus();
    }

    /**
     * 加载所有行业分类下的sku
     */
    private void loadSkus() {
        // Both the success path and the error path hide this dialog.
        DialogHelper.showLoadingText(getContext(), productRepository.getRequestTag());

        // 加载全部SKU
        productRepository.listSkusByCategory(getContext(), classifyCode, new ResultCallback<List<SkuBean>>() {
            @Override
            public void onSuccess(List<SkuBean> result) {
                // The list is rebuilt before the loading dialog is hidden.
                showSkus(result);

                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String error) {
                DialogHelper.hideLoading();

                ToastDialog.showMessage(getContext(), error);
            }
        });
    }

    /**
     * 添加特性文件夹
     * 添加特性
     *
     * @param skuBeans List of SkuBean
     */
    private void showSkus(List<SkuBean> skuBeans) {
        // Counts are cleared on every load, so groups from an earlier category never count toward
        // the two-group limit.
        selectedCounts.clear();

        // An empty or null result leaves the list non-editable. It also clears tempSkuBeans, so a
        // product does not keep groups from a category that has none.
        if (ListUtils.isEmpty(skuBeans)) {
            binding.setEditable(false);
            binding.setType(R.string.product_feature_none_classify);
            this.skuBeans = null;
            product.tempSkuBeans = null;
        } else {
            this.skuBeans = skuBeans;

            // 显示已选中的SPU
            List<String> selectedSpuIds = new ArrayList<>();

            // Earlier choices come from tempSkuBeans when present. Otherwise they come from the
            // comma-separated ids in the product's saved spu values.
            List<SkuBean> temps = product.tempSkuBeans;
            if (!ListUtils.isEmpty(temps)) {
                for (SkuBean sku : temps) {
                    List<SkuItemBean> items = sku.getDictItems();
                    if (ListUtils.isEmpty(items)) {
                        continue;
                    }

                    for (SkuItemBean item : items) {
                        // 记录下已选中的SPU
                        if (item.isSelected) {
                            selectedSpuIds.add(item.getId());
                        }
                    }
                }
            } else {
                List<SpusBean> spus = product.getSpus();
                if (spus != null && spus.size() > 0) {
                    for (SpusBean spusBean : spus) {
                        String spuValue = spusBean.getSpuValue();
                        if (!TextUtils.isEmpty(spuValue)) {
                            // 需要转字符串为数组再添加到选中列表
                            String[] ids = spuValue.split(",");
                            for (String id : ids) {
                                if (!TextUtils.isEmpty(id)) {
                                    selectedSpuIds.add(id);
                                }
                            }
                        }
                    }
                }
            }

            // One flat row list for the adapter: for each group, its header, then its features,
            // then one add row.
            List<SkuItemBean> items = new ArrayList<>();

            // The running index goes across all rows. For example, a group with two features gives
            // header 1, features 2 and 3, add row 4, and the next header is then 5.
            int index = 1;
            for (SkuBean bean : skuBeans) {
                SkuItemBean item = new SkuItemBean();
                item.setId(bean.getId());
                item.setLabel(bean.getName());
                item.setDictCode(bean.getCode());
                // layoutType 1 is used only for group headers. Features and the add row use 2.
                item.layoutType = 1;
                item.index = index++;

                items.add(item);

                int count = 0;

                List<SkuItemBean> children = bean.getDictItems();
                if (children == null) {
                    // An empty list lets saving and the product screens read the group.
                    bean.setDictItems(new ArrayList<>());
                }
                if (!ListUtils.isEmpty(children)) {
                    for (SkuItemBean dictItem : children) {
                        dictItem.layoutType = 2;
                        dictItem.index = index++;

                        // The selection is restored by matching each feature's id against the
                        // collected ids.
                        boolean contained = selectedSpuIds.contains(dictItem.getId());
                        dictItem.isSelected = contained;
                        if (contained) {
                            count++;
                        }
                    }

                    // The feature beans themselves go into the list, not copies. Toggling
                    // isSelected on a row therefore also changes the group item that saving
                    // inspects.
                    items.addAll(children);
                }

                // Trailing add row for this group. It carries the group's dict code so addFeature
                // knows which group the new feature belongs to.
                SkuItemBean addItem = new SkuItemBean(true);
                addItem.setDictCode(bean.getDictCode());
                addItem.index = index++;
                addItem.layoutType = 2;
                items.add(addItem);

                // Groups with no selected feature get no entry. This makes selectedCounts.size()
                // the number of groups in use, which is what the two-group limit checks.
                if (count > 0) {
                    selectedCounts.put(bean.getDictCode(), count);
                }
            }

            binding.setEditable(true);
            adapter.setItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        // rightTV means "done" while in edit mode and "save" otherwise.
        switch (v.getId()) {
            case R.id.rightTV:
                if (editMode) {
                    // Leaving edit mode restores the save label and rebinds the rows so they drop
                    // their edit state.
                    binding.toolbar.setLeftText(AppResources.getString(R.string.save));
                    editMode = false;

                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                    binding.rvList.requestLayout();
                    binding.rvList.invalidate();
                } else {

                    // A null context means the fragment is detached, so nothing is saved.
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    // 保存选中项
                    product.IndustryCategoryString = classifyLabel;
                    product.setIndustryCategoryCode(classifyCode);

                    // Only when a SKU list is shown: each group's item list is filtered in place
                    // to its selected features. For example, [A selected, B not] becomes [A].
                    if (binding.isEditable() && !ListUtils.isEmpty(skuBeans)) {
                        List<SkuItemBean> removes = new ArrayList<>();

                        for (SkuBean bean : skuBeans) {
                            // The one removal list is reused for each group, so it is cleared
                            // first.
                            removes.clear();

                            List<SkuItemBean> items = bean.getDictItems();
                            for (SkuItemBean item : items) {
                                if (!item.isSelected) {
                                    removes.add(item);
                                }
                            }

                            if (removes.size() > 0) {
                                items.removeAll(removes);
                            }
                        }

                        product.tempSkuBeans = skuBeans;
                    }

                    // The product is set as the result before the activity finishes.
                    setResultObject(product);

                    finishActivity();
                }

                break;
            case R.id.backIV:
                finishActivity();

                break;
            case R.id.SpuClassifyTV:
                // 已使用的产品不可修改分类
                if (product.used) {
                    return;
                }

                // 加载全部行业分类, 并显示分类
                if (classifyMap == null) {
                    loadClassifies(this::showClassifyPicker);
                } else {
                    showClassifyPicker();
                }

                break;
        }
    }

    // 增加特性, POP弹窗
    private void addFeature(int position, SkuItemBean item) {
        // On confirm, a new feature carrying the add row's dict code is submitted. The bean the
        // API returns is what gets inserted.
        InputDialog.showFilteredInput(getContext(), R.string.add_feature, "", R.string.enter_please, R.string.save, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String spuLabel) {
                DialogHelper.dismissSafely(dialog);

                // 新增特性
                SkuItemBean sku = new SkuItemBean();
                sku.setDictCode(item.getDictCode());
                sku.setLabel(spuLabel);
                productRepository.submitSkuItem(getContext(), sku, new ResultCallback<SkuItemBean>() {
                    @Override
                    public void onSuccess(SkuItemBean bean) {
                        List<SkuItemBean> items = adapter.getItems();

                        // For example, with 10 rows the new bean gets index 11. It is inserted at
                        // the add row's position, which pushes the add row one place right, so the
                        // feature appears just before it.
                        bean.index = items.size() + 1;
                        bean.layoutType = 2;
                        items.add(position, bean);

                        adapter.notifyDataSetChanged();

                        // The group lists are updated on the disk IO thread.
                        ThreadUtil.runOnDiskIo(() -> addDictItem(item, bean));
                    }

                    /**
                     * 同步新增的特性到本地缓存数据
                     *
                     * @param parent SkuItemBean
                     * @param bean SkuItemBean
                     */
                    private void addDictItem(SkuItemBean parent, SkuItemBean bean) {
                        // The new bean is appended to every group whose dict code matches the add
                        // row's. If the group had no items, a new list is attached first.
                        if (!ListUtils.isEmpty(skuBeans)) {
                            for (SkuBean skuBean : skuBeans) {
                                String code = skuBean.getDictCode();
                                if (code != null && code.equals(parent.getDictCode())) {
                                    List<SkuItemBean> items = skuBean.getDictItems();
                                    // A fresh list made here is attached to skuBean, so the
                                    // added bean is kept even when no items existed.
                                    if (ListUtils.isEmpty(items)) {
                                        items = new ArrayList<>();
                                        skuBean.setDictItems(items);
                                    }

                                    items.add(bean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastDialog.showMessage(getContext(), error);
                    }
                });
            }
        });
    }

    /**
     * 编辑特性
     *
     * @param item SkuItemBean
     * @param position 编辑的position
     */
    private void renameSpuLocal(SkuItemBean item, int position) {
        // The local rename saves the whole item through saveDictItem.
        InputDialog.showFilteredInput(getContext(), R.string.edit_feature, item.getLabel(), R.string.enter_please, R.string.save, (dialog, label) -> {
            renameSkuLocal(item, position, dialog, label);
        });
    }

    /**
     * 修改特性名称
     *
     * @param item SkuItemBean
     * @param position 编辑的position
     */
    private void renameSpuRemote(SkuItemBean item, int position) {
        // The remote rename sends only the item id and the new label through renameSpu.
        InputDialog.showFilteredInput(getContext(), R.string.edit_feature, item.getLabel(), R.string.enter_please, R.string.save,
                (dialog, label) -> renameSkuRemote(item, position, dialog, label));
    }

    /**
     * 删除SPU
     *
     * @param item SkuItemBean
     * @param position 当前对象在列表中的位置
     */
    private void deleteSpuLocal(SkuItemBean item, int position) {
        // The entered text is ignored; the dialog only confirms the delete.
        InputDialog.showInputWithTitle(getContext(), AppResources.getFormattedString(R.string.delete_sure_hint, item.getLabel()), R.string.delete, new DialogConfirmCallback<String>() {
            @Override
            public void onConfirm(Dialog dialog, String s) {
                DialogHelper.dismissSafely(dialog);

                // 删除特性
                productRepository.checkDictItemUsed(getContext(), item.getId(), new ResultCallback<String>() {
                    /**
                     * 同步本地缓存的数据
                     *
                     * @param bean SkuItemBean
                     */
                    private void removeDictItem(SkuItemBean bean) {
                        // Drops the bean from the groups whose code matches the bean's dict code.
                        if (!ListUtils.isEmpty(skuBeans)) {
                            for (SkuBean skuBean : skuBeans) {
                                String code = skuBean.getCode();
                                if (code != null && code.equals(bean.getDictCode())) {
                                    List<SkuItemBean> items = skuBean.getDictItems();
                                    if (!ListUtils.isEmpty(items)) {
                                        items.remove(bean);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // 如果删除的是选中项, 需要减少总共选中数
                        if (item.isSelected) {
                            // A selected feature frees one count in its group. A missing count is
                            // treated as 1, so the entry is removed, and an entry reaching zero is
                            // also removed, freeing a slot in the two-group limit.
                            String dictCode = item.getDictCode();

                            if (selectedCounts.containsKey(dictCode)) {
                                Integer count = selectedCounts.get(dictCode);
                                if (count == null) {
                                    count = 1;
                                }

                                count--;
                                if (count <= 0) {
                                    selectedCounts.remove(dictCode);
                                } else {
                                    selectedCounts.put(dictCode, count);
                                }
                            }
                        }

                        // Removal shifts every later position, so the whole list is refreshed
                        // rather than one row.
                        adapter.getItems().remove(item);
                        adapter.notifyDataSetChanged();

                        ToastDialog.showMessage(getContext(), msg);

                        // 同步本地数据到缓存
                        ThreadUtil.runOnDiskIo(() -> removeDictItem(item));
                    }

                    @Override
                    public void onError(String error) {
                        ToastDialog.showMessage(getContext(), error);
                    }
                });
            }
        });
    }

    /**
     * 编辑特性
     *
     * @param item SkuItemBean
     * @param position position
     * @param dialog Dialog
     * @param label newLabel
     */
    private void renameSkuRemote(SkuItemBean item, int position, Dialog dialog, String label) {
        // 关闭弹窗
        DialogHelper.dismissSafely(dialog);

        // The label changes only after the API accepts the rename. On error the item keeps its old
        // label.
        productRepository.renameSpu(getContext(), item.getId(), label, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                item.setLabel(label);

                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String error) {
                ToastDialog.showMessage(getContext(), error);
            }
        });
    }

    /**
     * 编辑特性
     *
     * @param item SkuItemBean
     * @param position position
     * @param dialog Dialog
     * @param label newLabel
     */
    private void renameSkuLocal(SkuItemBean item, int position, Dialog dialog, String label) {
        // 关闭弹窗
        DialogHelper.dismissSafely(dialog);

        // The old label is kept so onError can put it back.
        String oldLabel = item.getLabel();
        item.setLabel(label);

        productRepository.saveDictItem(getContext(), item, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // The item is sent with its new label; the old one is restored if the server
                // refuses it.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String error) {
                item.setLabel(oldLabel);

                ToastDialog.showMessage(getContext(), error);
            }
        });
    }

    @Override
    public void onIndexedItem(int position, Integer index) {
        // The names are swapped compared with their use: position carries the action (0 for a long
        // press, otherwise a view id) and index carries the row position.
        List<SkuItemBean> items = adapter.getItems();
        SkuItemBean item = items.get(index);

        switch (position) {
            // 长按进入编辑模式
            case 0:
                // Only the first long press enters edit mode; later ones change nothing.
                if (!editMode) {
                    editMode = true;
                    adapter.setEditMode(true);
                    binding.toolbar.setLeftText(AppResources.getString(R.string.done));
                    binding.rvList.requestLayout();
                    binding.rvList.invalidate();
                }

                break;
            case R.id.constraint:
                // 编辑模式下, 修改特性名称
                if (editMode) {
                    renameSpuRemote(item, index);
                }

                break;
            case R.id.deleteIV:
                // 编辑模式, 可以删除特性
                if (editMode) {
                    deleteSpuLocal(item, index);
                }

                break;
            case R.id.itemAddTV:
                // 编辑模式, 可以添加特性
                if (editMode) {
                    addFeature(index, item);
                }

                break;
            case R.id.itemCL:
                // 编辑模式下修改特性, 否则切换选中状态
                if (editMode) {
                    renameSpuLocal(item, index);
                    break;
                }

                // Selection toggle. For a group that already has selections, selecting adds one to
                // its count and deselecting takes one away.
                String dictCode = item.getDictCode();

                if (selectedCounts.containsKey(dictCode)) {
                    Integer value = selectedCounts.get(dictCode);
                    Integer count = value == null ? Integer.valueOf(0) : value;

                    if (!item.isSelected) {
                        // 增加当前选中
                        selectedCounts.put(dictCode, count + 1);
                    } else {
                        // For a product in use, deselecting a feature that belongs to a priced SKU
                        // first asks the API whether any of those SKUs are used.
                        if (product.used) {
                            List<PriceBean> prices = product.getPrices();
                            if (ListUtils.isNotEmpty(prices)) {
                                // 记录包含当前特性的skuId
                                ArrayList<String> skuIds = new ArrayList<>();
                                for (PriceBean price : prices) {
                                    // Collects the SKU id of every price entry whose item ids
                                    // include this feature.
                                    if (price.getItemIds().contains(item.getId())) {
                                        skuIds.add(price.getSkuId());
                                    }
                                }

                                if (skuIds.size() > 0) {
                                    // 检查sku是否被使用
                                    DialogHelper.showLoadingRes(getContext(), R.string.check_product_sku_used);
                                    productRepository.isSkuUsed(skuIds, new ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean b) {
                                            DialogHelper.hideLoading();
                                            // Only an explicit false allows the change. Null or
                                            // true shows the "feature in use" message and leaves
                                            // the selection as it was.
                                            if (b != null && !b) {
                                                // 特性未被使用, 允许取消选中
                                                int remaining = count - 1;
                                                if (remaining <= 0) {
                                                    selectedCounts.remove(dictCode);
                                                } else {
                                                    selectedCounts.put(dictCode, remaining);
                                                }

                                                item.isSelected = !item.isSelected;

                                                adapter.notifyItemChanged(index);
                                            } else {
                                                ToastDialog.showMessage(getContext(), "特性已使用不可修改");
                                            }

                                        }

                                        @Override
                                        public void onError(String error) {
                                            DialogHelper.hideLoading();

                                            ToastDialog.showMessage(getContext(), error);
                                        }
                                    });

                                    // Returning here skips the toggle below, so the state changes
                                    // only inside the callback.
                                    return;
                                }
                            }
                        }

                        // 取消当前选中
                        int remaining = count - 1;
                        if (remaining <= 0) {
                            selectedCounts.remove(dictCode);
                        } else {
                            selectedCounts.put(dictCode, remaining);
                        }
                    }
                } else {
                    // A feature from a new group is refused once two groups have selections. For
                    // example, with groups A and B each holding one feature, a tap in group C only
                    // shows the limit message.
                    if (selectedCounts.size() >= 2) {
                        ToastDialog.showMessageRes(getContext(), R.string.sku_most);

                        break;
                    }

                    selectedCounts.put(dictCode, 1);
                }

                // Every path that reaches here has already updated the counts, so the flag flip
                // keeps the counts and the rows in step.
                item.isSelected = !item.isSelected;

                adapter.notifyItemChanged(index);

                break;
        }
    }
}
