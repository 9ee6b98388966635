/*
 * Shows one product's header and three permission-gated pages, and drives actions on it: opening
 * bills or delivery, editing, putting it online or offline, deleting, and sharing. The product
 * comes from the fragment arguments in onCreate, is refreshed from the detail service on every
 * onResume, and is replaced again when another screen returns a ProductBean. onCreateView creates
 * the binding and repository that the later callbacks use, onViewCreated fills the header, and
 * onPermissionsLoaded builds the bottom tab items, the pager pages and the new-visitor flag. Taps
 * reach onClick, accept and handleMenuAction.
 */
package product.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.ProductApi;
import app.api.ProductDetailApi;
import app.api.ProductReportApi;
import app.api.ShareApi;
import app.binding2.ProductReportFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.NumberDialog;
import app.dialog.ToastDialog;
import app.dialog.TopMenuDialog;
import app.listener.DialogConfirmCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.ui.EmptyFragment;
import app.ui.MainPagerAdapter;
import app.util.AppResources;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ImageUtils;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.client.ClientBean;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.bean.product.online.OnlineBean;
import com.welbelor.jdxs.bean.product.online.OnlineSkuBean;
import com.welbelor.jdxs.module.bill.buy.BillBuyActivity;
import com.welbelor.jdxs.module.bill.sale.BillSaleActivity;
import com.welbelor.jdxs.module.delivery.DeliveryActivity;
import com.welbelor.jdxs.module.main.client.ClientActivity;
import com.welbelor.jdxs.module.product.create.ProductActivity;
import com.welbelor.jdxs.module.product.detail.ProductDetailActivity;

import home.product.OnlineSkuDialog;

import net.ResultCallback;

import permission.ProductPermissionUtil;

import product.ProductStorageFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import price.ProductPriceFragment;

import stock.ProductStockFragment;

import share.ShareDialog;

public class ProductDetailFragment extends BaseFragment implements View.OnClickListener, ValueConsumer<MainTabItem> {
    private ProductReportFragmentBinding binding;
    private ArrayList<MainTabItem> tabItems;
    /**
     * Set in onCreate from the arguments, falling back to an empty ProductBean when they hold no
     * product; onResume and the pager pages read it.
     */
    private ProductBean product = null;
    private MainPagerAdapter pagerAdapter;
    private ProductApi productRepository;
    /**
     * Set in onPermissionsLoaded; until then the header tap does nothing.
     */
    private boolean hasDetailPermission;

    /**
     * Shows a loading dialog tagged "ProductRepository" and calls the service with the product id;
     * on success it closes the confirm dialog and calls goBack, and on failure the confirm dialog
     * stays open and the message is shown.
     */
    private void deleteProduct(Dialog dialog, String content) {
        DialogHelper.showLoadingText(getContext(), "ProductRepository");
        productRepository.getProduct(product.getId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                DialogHelper.dismissSafely(dialog);
                DialogHelper.hideLoading();
                goBack();
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                showMessage(msg);
            }
        });
    }

    /**
     * which is the index picked in the top menu opened from onClick; null, or any index other than
     * 0, 1 or 2, does nothing.
     */
    private void handleMenuAction(Integer which) {
        if (which != null) {
            switch (which) {
                case 0://编辑
                    ProductActivity.openFor(ProductDetailFragment.this, product.getId());
                    break;
                case 1://上下架
                    // Status 0 means offline here, so this branch puts the product online once the
                    // permission check passes.
                    if (product.getOnlineStatus() == 0) {
                        if (ProductPermissionUtil.cannotPutOnline(getContext(), product)) {
                            return;
                        }
                        DialogHelper.showLoadingText(getContext(), productRepository.getRequestTag());
                        // The virtual stock response decides the editor: a product with SKUs gets
                        // the per-SKU OnlineSkuDialog, otherwise one number dialog for the whole
                        // product.
                        productRepository.getVirtualStock(product.getId(), new ResultCallback<OnlineBean>() {
                            @Override
                            public void onSuccess(OnlineBean onlineBean) {
                                DialogHelper.hideLoading();
                                // The id and name are filled in from the local product before
                                // either dialog uses the bean.
                                onlineBean.productId = product.getId();
                                onlineBean.productName = product.getName();
                                List<OnlineSkuBean> skuBeans = onlineBean.skuList;
                                // A null or empty SKU list counts as having no SKUs.
                                if (skuBeans != null && skuBeans.size() > 0) {
                                    OnlineSkuDialog.show(getContext(), onlineBean, new DialogConfirmCallback<OnlineBean>() {
                                        @Override
                                        public void onConfirm(final Dialog dialog, OnlineBean obj) {
                                            DialogHelper.showLoadingText(getContext(), productRepository.getRequestTag());
                                            // obj is the bean carrying the dialog's edited SKU
                                            // list; the SKU dialog closes only when the request
                                            // succeeds, so on failure it stays open and the
                                            // message is shown.
                                            productRepository.setUpLine(obj, new ResultCallback<String>() {
                                                @Override
                                                public void onSuccess(String json) {
                                                    DialogHelper.hideLoading();
                                                    // The local status flips to 1, so the next menu
                                                    // opened from onClick offers the take-offline
                                                    // options.
                                                    product.setOnlineStatus(1);
                                                    DialogHelper.dismissSafely(dialog);
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    DialogHelper.hideLoading();
                                                    showMessage(msg);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // The normalized current virtual quantity appears in the tip
                                    // next to the stock and openable quantities and is also
                                    // prefilled as the input value.
                                    final String stock = DecimalMath.normalizeQuantity(onlineBean.virtualQty);
                                    NumberDialog.showNumberInput(getContext(), AppResources.getString(R.string.change_virtual_quantity_online), AppResources.getFormattedString(R.string.change_virtual_quantity_online_tips, DecimalMath.normalizeQuantity(onlineBean.qty), DecimalMath.normalizeQuantity(onlineBean.openableQty), stock), stock, new DialogConfirmCallback<String>() {
                                        @Override
                                        public void onConfirm(final Dialog dialog, String s) {
                                            // The typed value replaces the bean's virtual quantity
                                            // before the whole bean is sent.
                                            onlineBean.virtualQty = DecimalMath.normalizeQuantity(s);
                                            DialogHelper.showLoadingText(getContext(), productRepository.getRequestTag());
                                            productRepository.setUpLine(onlineBean, new ResultCallback<String>() {
                                                @Override
                                                public void onSuccess(String json) {
                                                    DialogHelper.hideLoading();
                                                    product.setOnlineStatus(1);
                                                    DialogHelper.dismissSafely(dialog);
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    DialogHelper.hideLoading();
                                                    showMessage(msg);
                                                }
                                            });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                DialogHelper.hideLoading();
                                showMessage(msg);
                            }
                        });
                    } else {
                        // Already online: takes it offline directly with no confirmation, and on
                        // success sets status 0 so the menu swaps back.
                        DialogHelper.showLoadingText(getContext(), productRepository.getRequestTag());
                        productRepository.setOffLine(product.getId(), new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String json) {
                                DialogHelper.hideLoading();
                                product.setOnlineStatus(0);
                            }

                            @Override
                            public void onError(String msg) {
                                DialogHelper.hideLoading();
                                showMessage(msg);
                            }
                        });
                    }
                    break;
                case 2://删除
                    // Deleting waits for the confirm dialog; deleteProduct receives that dialog so
                    // it can close it on success.
                    InputDialog.showConfirmDialog(getContext(), R.string.delete_product_toast, R.string.cancel, R.string.sure, (dialog, content) -> deleteProduct(dialog, content));
                    break;
            }
        }
    }

    /**
     * A null product leaves the arguments empty, and onCreate then substitutes a blank
     * ProductBean.
     */
    public static ProductDetailFragment newInstance(ProductBean product) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle b = new Bundle();
        if (product != null) {
            b.putSerializable("PRODUCT_REPORT_TAG", product);
        }
        productDetailFragment.setArguments(b);
        return productDetailFragment;
    }

    /**
     * Handles taps on the bottom tab items, whose tags 1 to 3 are assigned in onPermissionsLoaded.
     */
    @Override
    public void accept(MainTabItem item) {
        if (item != null) {
            switch (item.getTag()) {
                case 1://销售出库
                    BillSaleActivity.startWithProduct(this, product);
                    break;
                case 2://采购入库
                    BillBuyActivity.openByProduct(this, product);
                    break;
                case 3://选择客户后发货
                    // The chosen client comes back through onActivityResult, which then opens
                    // delivery for this product.
                    ClientActivity.startWithId(this, 1);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type of the returned object decides the action: a ProductBean replaces the held
        // product and refreshes the header, a ClientBean starts delivery, and anything else is
        // ignored.
        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof ProductBean) {
            product = (ProductBean) serializable;
            binding.setProductName(product.getName());
            binding.setBarCode(product.getBarCode());
            ImageUtils.loadImageWithDefault(product.getImageUrl(), binding.iconView);
        } else if (serializable instanceof ClientBean) {
            ClientBean client = (ClientBean) serializable;
            // Combines the client picked after tag 3 with this product's id and name.
            DeliveryActivity.startWithProduct(this, client.getId(), client.getName(), product.getId(), product.getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightIV://预览
                Context context = getContext();
                if (ProductPermissionUtil.cannotShare(context, product, null)) {
                    return;
                }
                // Does nothing for a product without an id or when the fragment has no context.
                if (!TextUtils.isEmpty(product.getId()) && context != null) {
                    // A stored QR payload is reused; otherwise it is fetched, kept on the product
                    // and then shared.
                    if (product.barcodeImageData != null) {
                        ShareDialog.showFor(context, product);
                    } else {
                        ShareApi.create().loadProductQrCode(product.getId(), new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                String result1 = null;
                                // Keeps the second comma-separated field, or the whole result when
                                // it has no comma, the same way as
                                // ProductViewModel.loadBarcodeImage.
                                if (result != null && result.contains(",")) {
                                    String[] split = result.split(",");
                                    result1 = split[1];
                                }
                                if (result1 == null) {
                                    result1 = result;
                                }
                                product.barcodeImageData = result1;
                                ShareDialog.showFor(context, product);
                            }

                            @Override
                            public void onError(String msg) {
                                ToastDialog.showMessage(context, msg);
                            }
                        });
                    }
                }
                break;
            case R.id.right2IV://右侧第二个按钮
                // Defaults to the menu for an online product; status 0 switches to the put-online
                // menu and its permission list.
                int arrayId = R.array.product_report_option_down;
                int permissionId = R.array.product_report_option_down_permission;
                //0下架 1上架
                if (product.getOnlineStatus() == 0) {
                    arrayId = R.array.product_report_option_up;
                    permissionId = R.array.product_report_option_up_permission;
                }
                TopMenuDialog.showTopMenuWithSelection(getContext(), arrayId, R.array.product_report_option_image, permissionId, integer -> handleMenuAction(integer));
                break;
            case R.id.headerCL:
                if (hasDetailPermission) {
                    ProductDetailActivity.open(getContext(), product.getId());
                }
                break;
            case R.id.productStorage:
                // The binding's tab index is 1-based while the pager is 0-based, so storage is tab
                // 1 and page 0.
                binding.setTabIndex(1);
                binding.viewPager.setCurrentItem(0);
                binding.executePendingBindings();
                break;
            case R.id.visitor:
                binding.setTabIndex(2);
                binding.viewPager.setCurrentItem(1);
                binding.executePendingBindings();
                break;
            case R.id.oweGoods:
                binding.setTabIndex(3);
                binding.viewPager.setCurrentItem(2);
                binding.executePendingBindings();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            Serializable serializable = b.getSerializable("PRODUCT_REPORT_TAG");
            if (serializable instanceof ProductBean) {
                this.product = (ProductBean) serializable;
            } else {
                this.product = new ProductBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The repository is created here, before any tap or menu callback can use it.
        productRepository = ProductApi.create();
        binding = ProductReportFragmentBinding.inflate(inflater);
        binding.setTabListener(this);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the held product is
        // refreshed; a null response keeps the current one, and the header is not redrawn here.
        ProductDetailApi productDetailApi = ProductDetailApi.create();
        DialogHelper.showLoadingText(getContext(), productDetailApi.getRequestTag());
        productDetailApi.loadProductDetail(this.product.getId(), new ResultCallback<ProductBean>() {
            @Override
            public void onSuccess(ProductBean productBean) {
                if (productBean != null) {
                    product = productBean;
                }
                DialogHelper.hideLoading();
            }

            @Override
            public void onError(String msg) {
                DialogHelper.hideLoading();
                showMessage(msg);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setProductName(product.getName());
        binding.setBarCode(product.getBarCode());
        // Starts on the first tab, matching the pager's initial page 0 set in onPermissionsLoaded.
        binding.setTabIndex(1);
        ImageUtils.loadImageWithDefault(product.getImageUrl(), binding.iconView);
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder permissionsHolder) {
        super.onPermissionsLoaded(permissionsHolder);

        //商品详情权限
        hasDetailPermission = permissionsHolder.hasMenu("100104");

        tabItems = new ArrayList<>();
        ArrayList<String> titleList = AppResources.getStringList(R.array.product_bottom_button);
        ArrayList<String> permissionList = AppResources.getStringList(R.array.product_bottom_button_permission);
        int[] images = AppResources.getResourceIdArray(R.array.product_bottom_button_image);
        // Only the first three entries of each array are read; entry i becomes a tab tagged i + 1,
        // with imageId passed for both image arguments, when its permission is held, so holding
        // only the second permission yields a single tab tagged 2.
        for (int i = 0; i < 3; i++) {
            if (permissionsHolder.hasMenu(permissionList.get(i))) {
                int imageId = images[i];
                tabItems.add(new MainTabItem(i + 1, titleList.get(i), imageId, imageId, false));
            }
        }
        binding.setTabItems(tabItems);

        // The pager always gets three pages in a fixed order, with an EmptyFragment where a
        // permission is missing, so the page numbers used in onClick stay valid.
        List<BaseFragment> fragments = new ArrayList<>();
        String productId = product.getId();
        //库存
        if (permissionsHolder.hasMenu("20031004")) {
            // The storage and price pages receive the whole product, the stock page only its id.
            fragments.add(ProductStorageFragment.newInstance(product));
        } else {
            fragments.add(EmptyFragment.newInstance());
        }
        //访客
        if (permissionsHolder.hasMenu("30031004")) {
            fragments.add(ProductStockFragment.newInstance(productId));
        } else {
            fragments.add(EmptyFragment.newInstance());
        }
        //欠货
        if (permissionsHolder.hasMenu("30041004")) {
            fragments.add(ProductPriceFragment.newInstance(product));
        } else {
            fragments.add(EmptyFragment.newInstance());
        }

        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);

        //新访客提醒
        ProductReportApi productReportApi = ProductReportApi.create();
        // A positive new-visitor count sets the binding's loading flag, and an error clears it.
        productReportApi.getNewVisitorCount(productId, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                binding.setLoading(count > 0);
                binding.executePendingBindings();
            }

            @Override
            public void onError(String msg) {
                binding.setLoading(false);
                binding.executePendingBindings();
            }
        });
    }
}
