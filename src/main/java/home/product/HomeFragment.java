/*
 * Shows the current store's product list as a paged, filterable list, with a header for focus
 * counts, store switching, sharing and search. onCreateView builds the binding, the filter bean,
 * the list adapter and three filter adapters, and onActivityCreated creates the view model,
 * observes its product list and runs the first load. Every reload goes through onRefresh with the
 * current filterBean, and the loaded list arrives in onProductsLoaded. Filter choices change
 * filterBean and collapse the panel, with filterShown tracking whether it is open. Screens that
 * may change data set needRefresh or needFocusRefresh, and onResume reloads once when they return.
 */
package home.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ShareApi;
import app.bill.WeChatShare;
import app.binding2.HomeFragmentBinding;
import app.binding2.ProductDetailBindingBase;
import app.listener.ActionCallback;
import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;
import app.product.filter.ProductFilterFlagAdapter;
import app.product.filter.ProductFilterSingleAdapter;
import app.product.filter.ProductParamsHelper;
import app.ui.BaseFragment;
import app.ui.BindingListAdapter;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ImageUtils;
import app.util.MenuPermissionHolder;
import app.util.StoreLoader;
import app.util.ViewUtils;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import net.ResultCallback;
import permission.ProductPermissionUtil;
import swipe.BillRows;
import swipe.SwipeActionListener;
import share.ShareDialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.home.FocusCountBean;
import com.welbelor.jdxs.bean.product.ClassifyBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;
import com.welbelor.jdxs.bean.product.search.ProductFilterBean;
import com.welbelor.jdxs.bean.product.search.ProductFilterItem;
import com.welbelor.jdxs.bean.system.StoreBean;
import com.welbelor.jdxs.bean.weixin.ShareBean;
import com.welbelor.jdxs.database.repository.SystemConfigData;
import com.welbelor.jdxs.module.classify.ClassifyActivity;
import com.welbelor.jdxs.module.image.ImageActivity;
import com.welbelor.jdxs.module.image.ImagePagerActivity;
import com.welbelor.jdxs.module.main.home.bind.FansActivity;
import com.welbelor.jdxs.module.product.create.ProductActivity;
import com.welbelor.jdxs.module.product.report.ReportActivity;
import com.welbelor.jdxs.module.product.search.SearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<ProductBean>, SwipeActionListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    /**
     * 布局 + 数据
     */
    private HomeFragmentBinding binding;
    /**
     * Created in onActivityCreated, so onRefresh, run and onResume may only run after that
     * callback.
     */
    ProductViewModel viewModel;
    /**
     * Created in onCreateView with the initial price tag; deletions remove items from its list in
     * place.
     */
    private ProductListAdapter adapter;  // RecyclerView的适配器
    /**
     * 商品筛选条件
     */
    private ProductFilterBean filterBean;
    /**
     * 需要刷新 + 需要关注刷新
     */
    private boolean needRefresh, needFocusRefresh;
    /**
     * 筛选列表是否展开
     */
    private boolean filterShown;
    /**
     * 店铺服务 + 分享服务
     */
    private final StoreLoader storeLoader = StoreLoader.create();
    /**
     * Its request tag keys the loading dialog shown while share info loads.
     */
    private final ShareApi shareApi = ShareApi.create();
    /**
     * 顺序 + 状态 + 价格 + 关注
     */
    private ProductFilterSingleAdapter orderSortDialog;
    /**
     * Bit-flag filter: each status item carries a power of two and the selection arrives as their
     * combined mask.
     */
    private ProductFilterFlagAdapter statusSortDialog;
    private ProductFilterSingleAdapter priceSortDialog;
    /**
     * Last loaded focus counts; null until the first load finishes, and the fans screen then opens
     * with zeros.
     */
    private FocusCountBean focusCount;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 刷新指定商品，避免刷新所有数据；
     *
     * @param item item
     */
    final void refreshItem(ProductBean item) {
        // Only a visible row is rebound: if the item is not in the adapter (-1) or its row is
        // off-screen, nothing happens here and the row shows the change on its next bind.
        int index = adapter.indexOf(item);
        if (index != -1) {
            RecyclerView.ViewHolder viewHolder = binding.listView.findViewHolderForAdapterPosition(index);
            // The instanceof check also rejects the null returned for rows that are not laid out.
            if (viewHolder instanceof BindingListAdapter.ViewHolder) {
                BindingListAdapter.ViewHolder<ProductDetailBindingBase> h = (BindingListAdapter.ViewHolder) viewHolder;
                h.binding.bindProduct(item);
                h.binding.executePendingBindings();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before its reload, so a return to this screen reloads once, not on
        // every later resume.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
        if (needFocusRefresh) {
            needFocusRefresh = false;
            Context context = getContext();
            viewModel.loadFocusCount(context, this::onFocusCountChanged);
        }
    }

    /**
     * 侧滑菜单点击事件：删除、打开
     *
     * @param action 菜单序号
     * @param pos    条目位置
     */
    @Override
    public void onActionClick(int action, int pos) {
        // A swipe position past the end of the current list is ignored.
        List<ProductBean> comboList = adapter.getItems();

        //数据非法
        if (comboList == null || pos >= comboList.size()) {
            return;
        }
        ProductBean bean = comboList.get(pos);
        // Action 1 asks to delete and action 2 opens the editor; any other value does nothing.
        if (action == 1) {
            confirmDelete(comboList, bean);
        } else if (action == 2) {
            openProductEditor(bean);
        }
    }

    /**
     * 删除商品
     *
     * @param comboList 商品列表
     * @param item      商品item
     */
    private void confirmDelete(List<ProductBean> comboList, ProductBean item) {
        if (item == null) {
            return;
        }
        Context context = getContext();
        // Deletion starts only after the user confirms; cancelling leaves the list untouched.
        InputDialog.showConfirmDialog(context, R.string.delete_product_toast, R.string.cancel, R.string.sure, (d, input) -> {
            deleteProduct(context, item, comboList, d, input);
        });
    }

    // 删除商品
    private void deleteProduct(Context context, ProductBean item, List<ProductBean> comboList, Dialog d, String input) {
        // The confirm dialog closes before the loading dialog opens; the loading dialog is hidden
        // in removeProductFromList when the view model calls back.
        DialogHelper.dismissSafely(d);
        DialogHelper.showLoadingText(context, "ProductRepository");
        viewModel.verifyProduct(context, item, result -> removeProductFromList(comboList, item, result));
    }

    // 删除货品
    private void removeProductFromList(List<ProductBean> comboList, ProductBean item, ProductBean result) {
        // Removes the item by object from the list it was taken from, then redraws the whole list.
        comboList.remove(item);
        adapter.notifyDataSetChanged();
        DialogHelper.hideLoading();
    }

    // 打开货品编辑
    private void openProductEditor(ProductBean item) {
        //设置需要刷新UI
        needRefresh = true;
        // needRefresh is set first, so onResume reloads the list when the editor returns.
        ProductActivity.open(getContext(), item.getId());
    }

    /**
     * 重新加载第一页
     */
    @Override
    public void onRefresh() {
        // Reloads page one with the current filterBean, handing the view model the refresh layout
        // and adapter along with the filter.
        adapter.setActionCallback(this);
        viewModel.reloadFirstPage(getContext(), filterBean, binding.refreshLayout, adapter);
    }

    /**
     * 加载下一页
     */
    @Override
    public void run() {
        // Reached through the ActionCallback registered on the adapter; loads the next page with
        // the same filter.
        viewModel.loadNextPage(getContext(), filterBean, binding.refreshLayout, adapter);
    }

    /**
     * 条目点击事件，0 为长按弹出菜单
     *
     * @param typeId    点击的控件id
     * @param data_uuid 商品item
     */
    @Override
    public void onIndexedItem(int typeId, final ProductBean data_uuid) {
        // A null context means the fragment is no longer attached, so the click is dropped.
        Context context = getContext();
        //数据非法
        if (context == null) {
            return;
        }
        switch (typeId) {
            case 0:
                // typeId 0 comes from a long press in ProductListAdapter; the chosen menu index
                // goes to onItemMenuSelected.
                MenuDialog.showMenuWithSelection(context, R.array.home_item_menu, R.array.home_item_menu_permission,
                        which -> onItemMenuSelected(data_uuid, which));
                break;
            case R.id.constraint:
                ReportActivity.open(context, data_uuid);
                break;
            case R.id.shareTV:
                // A locked product stops here; the lock check's callback marks needRefresh, so the
                // list reloads on return.
                if (handleLockedProduct(data_uuid)) {
                    break;
                }
                // The price is formatted with the current price tag, so the shared price matches
                // the one shown in the list.
                final String price = ProductParamsHelper.formatPrice(filterBean.getPriceTag(), data_uuid);
                // The barcode image is stored on the bean after the first fetch, so later shares
                // of the same product skip the request.
                if (data_uuid.barcodeImageData != null) {
                    // 拼装二维码和分享图
                    ShareDialog.showWithPrice(context, data_uuid, price);
                } else {
                    // This loading dialog is hidden in onBarcodeReady.
                    DialogHelper.showLoading(getContext());
                    //调用API接口获取二维码图片
                    viewModel.loadBarcodeImage(context, data_uuid.getId(), base64 ->
                            onBarcodeReady(data_uuid, context, price, base64)
                    );
                }
                break;
            case R.id.imageIV: {
                // Images are collected in order: main image, then each non-empty comma-separated
                // extra, then the poster. Example: "a.jpg", "b.jpg,,c.jpg" and "p.jpg" give
                // [a.jpg, b.jpg, c.jpg, p.jpg]. If all are empty, the pager gets an empty list.
                ArrayList<String> images = new ArrayList<>();
                String image = data_uuid.getImageUrl();
                if (!TextUtils.isEmpty(image)) {
                    images.add(image);
                }

                String otherImages = data_uuid.getOtherImageUrls();
                if (!TextUtils.isEmpty(otherImages)) {
                    // Empty pieces from doubled or trailing commas are skipped below.
                    String[] split = otherImages.split(",");
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            images.add(s);
                        }
                    }
                }

                String posterImageUrl = data_uuid.getPosterImageUrl();

                if (!TextUtils.isEmpty(posterImageUrl)) {
                    images.add(posterImageUrl);
                }

                ImagePagerActivity.start(this, images);
                break;
            }
            // Online status 0 starts publishing; any other status takes the product offline.
            case R.id.openTV:
                // 设置货品上架
                if (data_uuid.getOnlineStatus() == 0) {
                    // Only publishing is blocked for locked products; taking one offline is not
                    // checked.
                    if (handleLockedProduct(data_uuid)) {
                        break;
                    }
                    // Online info is loaded first, because whether it has SKUs decides which stock
                    // dialog appears.
                    viewModel.loadOnlineInfo(getContext(), data_uuid, new ResultCallback<OnlineBean>() {

                        @Override
                        public void onSuccess(OnlineBean onlineBean) {
                            List<OnlineSkuBean> onlineSkuBeans = onlineBean.skuList;
                            // With no SKU list, a single virtual quantity is asked for; otherwise
                            // OnlineSkuDialog edits stock per SKU.
                            if (onlineSkuBeans == null || onlineSkuBeans.size() <= 0) {
                                //更新库存
                                String virtualQty = DecimalMath.normalizeQuantity(onlineBean.virtualQty);

                                // The input is prefilled with the current virtual quantity, and
                                // the tip text shows quantity, openable quantity and virtual
                                // quantity, each normalized.
                                NumberDialog.showNumberInput(getContext(),
                                        AppResources.getString(R.string.change_virtual_quantity_online),
                                        AppResources.getFormattedString(R.string.change_virtual_quantity_online_tips,
                                                DecimalMath.normalizeQuantity(onlineBean.qty),
                                                DecimalMath.normalizeQuantity(onlineBean.openableQty),
                                                virtualQty), virtualQty,

                                        new DialogConfirmCallback<String>() {

                                            // The normalized input is written into onlineBean
                                            // before publishing. The dialog is dismissed only on
                                            // success, so after an error it stays open for another
                                            // try.
                                            @Override
                                            public void onConfirm(Dialog d, String input) {
                                                //提交更新
                                                onlineBean.virtualQty = DecimalMath.normalizeQuantity(input);
                                                //设置成功发布
                                                viewModel.publishOnline(getContext(), onlineBean, new ResultCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        // Only the local status and this one row are
                                                        // updated, which avoids reloading the whole list.
                                                        data_uuid.setOnlineStatus(1);
                                                        refreshItem(data_uuid);
                                                        //关闭对话框
                                                        DialogHelper.dismissSafely(d);
                                                    }

                                                    @Override
                                                    public void onError(String message) {
                                                        showMessage(message);
                                                    }
                                                });
                                            }

                                        }
                                );


                            } else {
                                //按规格设置库存
                                OnlineSkuDialog.show(getContext(), onlineBean, new DialogConfirmCallback<OnlineBean>() {

                                    @Override
                                    public void onConfirm(Dialog d, OnlineBean input) {
                                        // Publishes the bean handed back by the SKU dialog; its
                                        // dialog is likewise closed only on success.
                                        viewModel.publishOnline(getContext(), input, new ResultCallback<String>() {
                                            @Override
                                            public void onSuccess(String stringData) {
                                                data_uuid.setOnlineStatus(1);
                                                refreshItem(data_uuid);
                                                DialogHelper.dismissSafely(d);
                                            }

                                            @Override
                                            public void onError(String message) {
                                                showMessage(message);
                                            }
                                        });
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String message) {
                            showMessage(message);
                        }
                    });
                    // 取消上架
                } else {
                    // On success the row switches to status 0 and is rebound in place.
                    viewModel.takeOffline(getContext(), data_uuid, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String stringData) {
                            data_uuid.setOnlineStatus(0);
                            refreshItem(data_uuid);
                        }

                        @Override
                        public void onError(String message) {
                            showMessage(message);
                        }
                    });
                }
                break;
        }
    }

    // 检查商品是否被禁用，需要时回来后刷新
    private boolean handleLockedProduct(final ProductBean data_uuid) {
        // Callers treat a true result as "stop". The callback sets needRefresh so the list reloads
        // when the user comes back.
        return ProductPermissionUtil.checkLocked(getContext(), data_uuid, bean -> needRefresh = true);
    }

    /**
     * 初始化ViewModel并加载数据
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ProductViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.getProducts().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        Context context = getContext();
        // Focus counts load whether or not a store is saved.
        viewModel.loadFocusCount(context, this::onFocusCountLoaded);
        StoreBean store = SystemConfigData.getStore();
        // Without a saved store no products load; the list stays empty until a store is picked
        // through onStoreSelected.
        if (store != null) {
            viewModel.setStore(store);
            binding.setStoreName(store.getStoreName());
            binding.executePendingBindings();
            if (!TextUtils.isEmpty(store.getImageUrl())) {
                ImageUtils.loadImageWithDefault(store.getImageUrl(), binding.logoView);
            }
            onRefresh();
        }
    }

    /**
     * 拼装二维码和分享图
     */
    private static void onBarcodeReady(final ProductBean data_uuid, Context context, String price, String base64) {
        // Stores the fetched image on the bean so later shares reuse it.
        data_uuid.barcodeImageData = base64;
        DialogHelper.hideLoading();
        // 拼装二维码和分享图
        ShareDialog.showWithPrice(context, data_uuid, price);
    }

    private void onProductsLoaded(final List<ProductBean> list) {
        // A null list leaves the adapter unchanged. The price tag is set before the items, so new
        // rows bind with the current tag.
        if (list != null) {
            adapter.setPriceTag(filterBean.getPriceTag());
            adapter.setItems(list);
        }
        binding.executePendingBindings();
    }

    /**
     * Startup handler: keeps the counts for the fans screen and shows them formatted in the
     * header.
     */
    private void onFocusCountLoaded(FocusCountBean bean) {
        focusCount = bean;
        binding.setFocusTotal(DecimalMath.formatCount(bean.getTotal()));
        binding.setFocusLast(DecimalMath.formatCount(bean.getLast()));
        binding.executePendingBindings();
    }

    /**
     * Handler for the reload done in onResume after the fans screen; it updates the same fields as
     * onFocusCountLoaded.
     */
    private void onFocusCountChanged(FocusCountBean bean) {
        focusCount = bean;
        binding.setFocusTotal(DecimalMath.formatCount(bean.getTotal()));
        binding.setFocusLast(DecimalMath.formatCount(bean.getLast()));
        binding.executePendingBindings();
    }

    /**
     * 处理选择分类的返回结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a ClassifyBean result is handled here: its category path replaces the filter's and
        // the list reloads.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof ClassifyBean) {
            ClassifyBean bean = (ClassifyBean) result;
            filterBean.setProductCategoryPath(bean.getPath());
            onRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 绑定 点击事件 和 拉取数据
     *
     * @param view view
     */
    @Override
    public void onClick(final View view) {
        // Dispatches taps from every view the binding gave this listener.
        switch (view.getId()) {
            // 选择商品分类
            case R.id.filterProductLL:
                ClassifyActivity.startWithType3(HomeFragment.this);
                break;
            // 状态筛选
            case R.id.statusLL:
                // Opens or toggles the status filter panel; 2 is the panel index shown by the
                // binding.
                showListWithSort(statusSortDialog, 2);
                break;
            // 头部 关注
            case R.id.total:
            case R.id.totalTV:
                // needFocusRefresh makes onResume reload the counts after the fans screen closes.
                needFocusRefresh = true;
                if (focusCount == null) {
                    // Counts are passed as 0 when they have not loaded yet.
                    FansActivity.start(this, 0, 0, 0);
                } else {
                    FansActivity.start(this, 0, focusCount.getTotal(), focusCount.getLast());
                }
                break;
            // 头部 浏览
            case R.id.last:
            case R.id.lastTV:
                // Same as the total case, but the fans screen is opened with a first argument of 1
                // instead of 0.
                needFocusRefresh = true;
                if (focusCount == null) {
                    FansActivity.start(this, 1, 0, 0);
                } else {
                    FansActivity.start(this, 1, focusCount.getTotal(), focusCount.getLast());
                }
                break;
            // 头部 分享
            case R.id.shareIV:
                // The loading dialog is keyed by the share API's request tag and hidden in both
                // callbacks.
                DialogHelper.showLoadingText(getContext(), shareApi.getRequestTag());
                shareApi.loadShareInfo(null,
                        1001, new ResultCallback<ShareBean>() {
                            @Override
                            public void onSuccess(final ShareBean shareBean) {
                                DialogHelper.hideLoading();
                                WeChatShare.shareMiniProgram(shareBean);
                            }

                            @Override
                            public void onError(final String message) {
                                DialogHelper.hideLoading();
                                ToastDialog.showMessage(getContext(), message);
                            }
                        });
                break;
            // 头部 查询
            case R.id.searchIV:
                SearchActivity.open(this);
                break;
            // 头部 店铺头像
            case R.id.iconCL:
                StoreBean store = SystemConfigData.getStore();
                if (store != null && !TextUtils.isEmpty(store.getImageUrl())) {
                    ImageActivity.start(getContext(), store.getImageUrl());
                }
                break;
            // 头部 店铺名称
            case R.id.titleTV:
                // Shows the store list; the choice goes to onStoreSelected.
                storeLoader.loadStores(getContext(), this::onStoreSelected);
                break;
            case R.id.sortLL:
                showListWithSort(orderSortDialog, 1);
                break;
            // 点击遮罩收起筛选
            case R.id.toastBG:
                // Only acts while the panel is open: it collapses the panel, clears the index and
                // reloads. The reload also applies a status choice, which does not reload by
                // itself.
                if (filterShown) {
                    binding.motionLayout.transitionToState(R.id.start_state);
                    binding.setCount(0);
                    onRefresh();
                    filterShown = !filterShown;
                }
                break;
            case R.id.priceLL:
                showListWithSort(priceSortDialog, 3);
                break;
            default:
                break;
        }
    }

    /**
     * If the panel is open and another filter is tapped, the list swaps without closing. Otherwise
     * the panel toggles, and closing it reloads. Example: open status (2), tap price, and the
     * panel stays open with index 3; tap price again and it closes with index 0 and a reload.
     */
    private void showListWithSort(BindingListAdapter adapter, int dialogIndex) {
        if (filterShown && binding.actionList.getAdapter() != adapter) {
            binding.actionList.setAdapter(adapter);
            binding.setCount(dialogIndex);
        } else {
            binding.actionList.setAdapter(adapter);
            filterShown = !filterShown;
            if (filterShown) {
                binding.motionLayout.transitionToState(R.id.end_state);
                binding.setCount(dialogIndex);
            } else {
                binding.motionLayout.transitionToState(R.id.start_state);
                binding.setCount(0);
                onRefresh();
            }
        }
    }

    // 设置当前数据存储中的store和数据绑定刷新
    private void onStoreSelected(final StoreBean storeBean) {
        // Ignores a null store, an empty id, or the already saved store id. Otherwise it saves the
        // store, updates the view model and header, and falls back to the default logo when there
        // is no image URL, then reloads.
        if (storeBean != null) {
            String storeId = storeBean.getStoreId();
            if (!TextUtils.isEmpty(storeId)) {
                StoreBean sb = SystemConfigData.getStore();
                if (sb == null || !storeId.equals(sb.getStoreId())) {
                    SystemConfigData.setStore(storeBean);
                    viewModel.setStore(storeBean);
                    binding.setStoreName(storeBean.getStoreName());
                    binding.executePendingBindings();
                    if (!TextUtils.isEmpty(storeBean.getImageUrl())) {
                        ImageUtils.loadImageWithDefault(storeBean.getImageUrl(),
                                binding.logoView);
                    } else {
                        binding.logoView.setImageResource(R.drawable.ic_default);
                    }
                    onRefresh();
                }
            }
        }
    }

    /**
     * 创建布局并初始化列表和筛选
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return View 根布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // filterBean is created before the adapters because they read its initial tags.
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        filterBean = new ProductFilterBean();
        binding.setClickListener(this);

        // 初始化RecyclerView适配器和对应的数据绑定
        int priceTag = filterBean.getPriceTag();
        adapter = new ProductListAdapter(priceTag, this);
        adapter.setActionCallback(this);
        binding.listView.setAdapter(adapter);
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);
        // Swipe menu labels and colours come from resource arrays; taps on them arrive in
        // onActionClick.
        BillRows.attachSwipe(binding.listView, AppResources.getStringList(R.array.home_item_menu),
                AppResources.getIntArray2(R.array.home_item_menu_color), this);

        // 排序顺序 + 排序方式 + 价格
        initOrderSort();
        initStatusSort();
        initPriceSort();
        Context context = getContext();
        // Throws if the fragment has no context when the view is created.
        Objects.requireNonNull(context);
        binding.actionList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        return binding.getRoot();
    }

    /**
     * 初始排序
     */
    private void initOrderSort() {
        // The constructor receives filterBean's current order tag, and each pick goes to
        // onOrderSelected along with the default title.
        String title = AppResources.getString(R.string.home_order1);
        binding.setOrderTitle(title);
        orderSortDialog = new ProductFilterSingleAdapter(filterBean.getOrderTag(), true,
                (pos, item) -> onOrderSelected(title, pos, item));
        ArrayList<String> typeList = AppResources.getStringList(R.array.home_sort1_item);
        List<ProductFilterItem> filterItems = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            // Labels start at 1 because 0 means no ordering (see onOrderSelected). Example: three
            // strings give labels 1, 2, 3.
            filterItems.add(new ProductFilterItem(typeList.get(i), false, i + 1));
        }
        orderSortDialog.setItems(filterItems);
    }

    /**
     * 初始化 状态
     */
    private void initStatusSort() {
        String title = AppResources.getString(R.string.home_order2);
        binding.setStatusTitle(title);
        statusSortDialog = new ProductFilterFlagAdapter(filterBean.getProductStatusTag(),
                (i) -> onStatusSelected(title, i));
        ArrayList<String> typeList = AppResources.getStringList(R.array.home_sort2_item);
        List<ProductFilterItem> filterItems = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            // Labels are powers of two (1, 2, 4, 8, ...), so any set of choices adds up to a
            // unique bit mask.
            filterItems.add(new ProductFilterItem(typeList.get(i), false, (int) Math.pow(2, i)));
        }
        statusSortDialog.setItems(filterItems);
    }

    /**
     * 初始化 价格
     */
    private void initPriceSort() {
        String title = AppResources.getString(R.string.home_order3);
        binding.setPriceTitle(title);
        priceSortDialog = new ProductFilterSingleAdapter(filterBean.getPriceTag(),
                false,
                this::onPriceSelected);
        ArrayList<String> typeList = AppResources.getStringList(R.array.home_sort3_item);
        List<ProductFilterItem> filterItems = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            // The first price item starts selected; labels run 1..n.
            filterItems.add(new ProductFilterItem(typeList.get(i), i == 0, i + 1));
        }
        priceSortDialog.setItems(filterItems);
    }

    /**
     * 选择排序后收起筛选并重新加载
     */
    private void onOrderSelected(String title, int index, ProductFilterItem item) {
        // Picking an item sets its label as the order tag and shows its name. Deselecting resets
        // the tag to 0 and the title to the default. Either way the panel closes and the list
        // reloads.
        if (item.isSelected()) {
            filterBean.setOrderTag(item.getLabel());
            binding.setOrderTitle(item.getName());
            binding.setOrderActive(true);
        } else {
            filterBean.setOrderTag(0);
            binding.setOrderTitle(title);
            binding.setOrderActive(false);
        }
        binding.motionLayout.transitionToState(R.id.start_state);
        binding.setCount(0);
        filterShown = false;
        onRefresh();
    }

    private void onStatusSelected(String title, Integer item) {
        filterBean.setProductStatusTag(item);
        // Counts the set bits among the lowest six to label the title. Example: mask 5 (1|4) gives
        // "title(2)". No reload happens here; it comes when the panel closes.
        binding.setStatusActive(item != 0);
        if (item != 0) {
            int c = 0;
            for (int i = 0, len = 6; i < len; i++) {
                if ((item & (int) Math.pow(2, i)) != 0) {
                    c++;
                }
            }
            binding.setStatusTitle(title + "(" + c + ")");
        } else {
            binding.setStatusTitle(title);
        }
    }

    private void onPriceSelected(int index, ProductFilterItem item) {
        // No reload here: the price tag only changes which price each row shows, so the rows are
        // redrawn locally.
        filterBean.setPriceTag(item.getLabel());
        binding.setPriceTitle(item.getName());
        binding.motionLayout.transitionToState(R.id.start_state);
        binding.setCount(0);
        filterShown = false;
        adapter.setPriceTag(filterBean.getPriceTag());
        adapter.notifyDataSetChanged();
    }

    private void onItemMenuSelected(final ProductBean data_uuid, Integer which) {
        // Menu index 0 deletes and 1 opens the editor; other indices do nothing.
        switch (which) {
            case 0:
                confirmDelete(adapter.getItems(), data_uuid);
                break;
            case 1:
                openProductEditor(data_uuid);
                break;
            default:
                break;
        }
    }

    // 按权限设置底部布局显示
    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder permissionHolder) {
        // The footer is hidden or shown by the permission holder's answer for that menu code.
        binding.footerLayout.setVisibility(permissionHolder.getVisibilityOrInvisible("101000"));
    }
}
