/*
 * Shows one product's detail screen: an image banner, a row of unit tabs with the prices of the
 * selected unit, and back, share and edit actions. The product id goes through the fragment
 * arguments into the view model. The view model's four LiveData streams (images, unit names, price
 * groups and product) feed the adapters and binding built in onCreateView. A banner with more than
 * one image loops, snaps page by page and advances every five seconds on a scheduler that stops in
 * onPause and restarts in onResume. A flag set during the share permission check makes the next
 * onResume stop that scheduler and reload the product.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.binding2.ProductDetailBinding3;
import app.listener.IndexedItemCallback;
import app.titleselect.TitleSelectAdapter;
import app.ui.BaseFragment;
import app.util.ListUtils;
import app.util.MenuPermissionHolder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceMapBean;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.product.create.ProductActivity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.exec.ThreadUtil;
import permission.ProductPermissionUtil;
import share.ShareDialog;

public class ProductDetailFragment extends BaseFragment
        implements View.OnClickListener {
    private static final String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";
    private ProductDetailBinding3 binding;
    /**
     * Stays null when the fragment was created without arguments; it is passed unchanged to every
     * product load.
     */
    private String productId = null;
    private ProductDetailViewModel viewModel;
    private ProductImageAdapter imageAdapter;
    private TitleSelectAdapter priceAdapter;
    private ProductUnitAdapter unitAdapter;
    /**
     * Price groups in unit order; tab index i in priceAdapter selects priceMaps[i], because both
     * lists are built in the same order.
     */
    private List<PriceMapBean> priceMaps;
    /**
     * Holds one auto-scroll timer at a time. After onPause it is shut down but not cleared, so a
     * non-null value in onResume means auto-scroll was running and should restart.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Set through the share permission callback and consumed by the next onResume, which then
     * reloads the product.
     */
    private boolean needRefresh;

    /**
     * The product argument is not read; only the flag matters.
     */
    private void markNeedRefresh(ProductBean product1) {
        needRefresh = true;
    }

    /**
     * Used as a touch listener that swallows every event, so a banner with zero or one image
     * cannot be dragged.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Caches the loaded barcode on the product, so later share taps open the dialog without
     * another request.
     */
    private static void shareWithBarcode(ProductBean product, Context context,
                                         String qrCodeData) {
        product.barcodeImageData = qrCodeData;
        ShareDialog.showFor(context, product);
    }

    private void refreshImages() {
        setupImageCarousel();
    }

    private void onImagesChanged(List<String> strings) {
        if (strings != null && strings.size() > 0) {
            // Hands the adapter a callback that re-runs the carousel setup, then gives it the
            // image list.
            imageAdapter.setBillHeaderCallback(this::refreshImages);
            imageAdapter.setItems(strings);
        } else {
            // With no images the banner and indicator keep their space but are hidden.
            binding.bannerList.setVisibility(View.INVISIBLE);
            binding.pageIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void onPriceMapsChanged(List<String> strings) {
        priceAdapter.setItems(strings);
    }

    private void onPriceMapsUpdated(List<PriceMapBean> priceMaps) {
        this.priceMaps = priceMaps;
        // Each new price data set resets the selection to the first unit tab.
        selectUnit(0);
    }

    private void onProductChanged(ProductBean productBean) {
        binding.setProduct(productBean);
        binding.executePendingBindings();
    }

    public static ProductDetailFragment newInstance(String productId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID_TAG, productId);
        fragment.setArguments(args);
        return fragment;
    }

    private void selectUnit(int index) {
        // Guards both an empty or null list and an index beyond the last group, such as a tab tap
        // before the groups arrive.
        if (ListUtils.isEmpty(priceMaps) || priceMaps.size() <= index) {
            return;
        }
        PriceMapBean priceMapBean = priceMaps.get(index);
        binding.setTitle(priceMapBean.unitRateString);
        unitAdapter.setItems(priceMapBean.list);
        binding.executePendingBindings();
        // The tab adapter is fully refreshed so the old highlight is cleared and the new one
        // drawn.
        priceAdapter.setSelectedPosition(index);
        priceAdapter.notifyDataSetChanged();
    }

    private void startAutoScroll() {
        // The previous timer is stopped first so restarts never leave two timers scrolling the
        // banner.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        scheduler = Executors.newScheduledThreadPool(1);
        // First tick after 5000 ms, then every 5000 ms. The work is posted to the main thread
        // because RecyclerView may only be touched there.
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                ThreadUtil.runOnMainThread(new Runnable() {
                    public void run() {
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) binding.bannerList.getLayoutManager();
                        if (layoutManager != null) {
                            // One past the first visible item. In the endless list this moves to
                            // the next image, wrapping from the last image back to the first.
                            int currentItemPosition = layoutManager.findFirstVisibleItemPosition() + 1;
                            binding.bannerList.smoothScrollToPosition(currentItemPosition);
                        }
                    }
                });
            }
        }, 5000L, 5000L,
                TimeUnit.MILLISECONDS);
    }

    private void setupImageCarousel() {
        // Skips setup until the fragment is at least started; the adapter callback from
        // onImagesChanged can re-run it later.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        List<String> items = imageAdapter.getItems();
        final int count = items != null && items.size() > 0 ? items.size() : 0;
        if (count > 1) {
            // Start far into the endless list so the banner can be scrolled both ways.
            binding.bannerList.scrollToPosition(count * 1000);
            binding.bannerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) binding.bannerList.getLayoutManager();
                        if (layoutManager != null) {
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            // Maps the endless position back to an image index. With 3 images,
                            // position 3004 gives 3004 % 3 = 1, the second image.
                            int realPosition = firstVisibleItemPosition % count;
                            binding.pageIndicator.select(realPosition, 0.0F);
                        }
                    }
                }
            });
            binding.pageIndicator.setViewSize(count);
            binding.pageIndicator.select(0, 0.0F);
            // PagerSnapHelper installs itself as the fling listener, so a non-null listener means
            // a helper is already attached; attaching a second one would fail.
            if (binding.bannerList.getOnFlingListener() == null) {
                new PagerSnapHelper().attachToRecyclerView(binding.bannerList);
            }
            startAutoScroll();
        } else {
            binding.bannerList.setOnTouchListener(ProductDetailFragment::consumeTouch);
        }
    }

    /**
     * Dispatches the clicks of the views that the binding wires to this handler.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.shareIV: {

                ProductBean product = binding.getProduct();
                Context context = getContext();
                // Nothing is shared when the product is missing or the permission check returns
                // true. The check is given markNeedRefresh so it can flag a reload for the next
                // onResume.
                if (product == null || ProductPermissionUtil.checkSharePermission(context, product, this::markNeedRefresh)) {
                    break;
                }
                if (!TextUtils.isEmpty(product.getId()) && context != null) {
                    // Uses the barcode cached by an earlier share; otherwise it loads one and
                    // caches it through shareWithBarcode.
                    if (product.barcodeImageData != null) {
                        ShareDialog.showFor(context, product);
                    } else {
                        viewModel.loadBarcode(context, product.getId(),
                                qrCodeData -> shareWithBarcode(product, context, qrCodeData));
                    }
                }

                break;
            }
            case R.id.editIV: {
                ProductBean product = binding.getProduct();
                if (product == null || TextUtils.isEmpty(product.getId())) {
                    break;
                }
                // Editing needs a non-empty product id; the tap is ignored until the product has
                // loaded.
                ProductActivity.open(getContext(), product.getId());
                break;
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            productId = arguments.getString(PRODUCT_ID_TAG);
        }

    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // The adapters must exist before onViewCreated starts observing, because the observers
        // write straight into them.
        binding = ProductDetailBinding3.inflate(layoutInflater);
        binding.setClickHandler(this);
        imageAdapter = new ProductImageAdapter();
        binding.bannerList.setAdapter(imageAdapter);
        priceAdapter = new TitleSelectAdapter((IndexedItemCallback<String>) (position, item) -> selectUnit(position), 0);
        binding.specList.setAdapter(priceAdapter);
        unitAdapter = new ProductUnitAdapter();
        binding.detailList.setAdapter(unitAdapter);
        return binding.getRoot();
    }

    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Detaches the snap helper by clearing the fling listener before the binding reference
            // is dropped.
            binding.bannerList.setOnFlingListener(null);
        }
        binding = null;
    }

    public void onPause() {
        super.onPause();
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    public void onResume() {
        super.onResume();

        // The flag is cleared before reloading so one permission round trip causes exactly one
        // reload.
        if (needRefresh) {
            needRefresh = false;
            if (scheduler != null) {
                scheduler.shutdown();
                scheduler = null;
            }

            // The scheduler is nulled above so only a fresh image update can start auto-scroll
            // again.
            viewModel.loadProduct(getContext(), productId);
        } else if (scheduler != null) {
            startAutoScroll();
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The indicator starts with no pages until the images arrive.
        binding.pageIndicator.setViewSize(0);
        viewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        viewModel.getImages().observe(getViewLifecycleOwner(),
                this::onImagesChanged);
        viewModel.getUnitNames().observe(getViewLifecycleOwner(),
                this::onPriceMapsChanged);
        viewModel.getPriceMaps().observe(getViewLifecycleOwner(),
                this::onPriceMapsUpdated);
        viewModel.getProduct().observe(getViewLifecycleOwner(),
                this::onProductChanged);
        // Loads only after all four observers are attached.
        viewModel.loadProduct(getContext(), productId);
    }

    @Override
    protected void onPermissionsLoaded(MenuPermissionHolder holder) {
        super.onPermissionsLoaded(holder);
        // Hides or shows the back image from the holder entry keyed "100103".
        binding.backImage.setVisibility(holder.getVisibilityOrGone("100103"));
    }
}
