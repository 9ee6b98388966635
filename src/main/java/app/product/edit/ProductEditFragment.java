/*
 * Hosts a two-page product editor, a base page and a poster page, for either a product passed in
 * or one loaded by id through ProductEditViewModel. The fragment keeps the product in one field
 * and hands it to both child pages. A hash of the product's JSON, taken once the pages are built,
 * decides whether leaving needs confirmation. Saving runs as a chain of callbacks: gallery images
 * upload first, then the poster image, then the SKU images, and only then does saveProduct send
 * the product; an upload error stops the chain. After a save, an existing product closes the
 * screen with itself as the result, while a new one resets the form for another entry.
 */
package app.product.edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.PriceBean;
import com.welbelor.jdxs.bean.product.ProductBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dialog.InputDialog;
import app.dialog.ToastDialog;

import app.util.DialogHelper;
import app.util.GsonUtils;
import app.util.ImageUtils;
import app.util.ListUtils;

import app.binding2.ProductCreateFragmentBinding;

import app.config.Logger;

import net.ResultCallback;

import app.api.BaseSettingApi;
import app.api.ProductSaveApi;

import app.ui.BaseFragment;
import app.ui.MainPagerAdapter;

public class ProductEditFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Child pages built in setupPages. Both stay null until then, which is why the back and save
     * paths check them first.
     */
    private ProductCreateFragment baseFragment;
    private ProductPosterFragment extendFragment;
    private final BaseSettingApi imageRepository = BaseSettingApi.create();
    private final ProductSaveApi productRepository = ProductSaveApi.create();
    private ProductCreateFragmentBinding binding;
    /**
     * Set only when the arguments carry a String id. A non-empty value makes onViewCreated load
     * the product before it builds the pages.
     */
    private String productId;
    private ProductBean product;
    private ProductEditViewModel viewModel;
    /**
     * String.hashCode of the product JSON taken by captureSnapshot. onBackRequested compares a
     * fresh hash against it to detect edits.
     */
    private int initialHash;

    public ProductEditFragment() {
    }

    /**
     * Both factories store their value under the same PRODUCT_TAG key, and onCreate tells them
     * apart by the value's type.
     */
    public static ProductEditFragment newInstance(ProductBean bean) {
        final ProductEditFragment f = new ProductEditFragment();
        final Bundle args = new Bundle();
        args.putSerializable("PRODUCT_TAG", bean);
        f.setArguments(args);
        return f;
    }

    /**
     * With an id, the product is fetched after the view is created, and the pages are built only
     * when it arrives.
     */
    public static ProductEditFragment newInstance(String id) {
        final ProductEditFragment f = new ProductEditFragment();
        final Bundle args = new Bundle();
        args.putSerializable("PRODUCT_TAG", id);
        f.setArguments(args);
        return f;
    }

    /**
     * Confirm callback of the leave dialog. The dialog and any typed content are ignored, and the
     * screen just closes.
     */
    private void onExitConfirmed(Dialog dialog, String content) {
        finishActivity();
    }

    /**
     * Must run after the pages exist and after each reset, so the baseline matches what the user
     * currently sees. Equal JSON later means there is no unsaved change.
     */
    private void captureSnapshot() {
        final String json = GsonUtils.toJsonShared(product);
        Logger.info("商品的JSON=" + json);
        initialHash = json.hashCode();
    }

    private void saveProduct() {
        // Any loading dialog left by the image uploads is replaced by the saving message, tied to
        // the save request's tag.
        DialogHelper.hideLoading();
        DialogHelper.showLoadingMessage(getContext(), R.string.saving,
                productRepository.getRequestTag());
        // The child pages write their current inputs, including the tax rate, into the product
        // before the request sends it.
        if (baseFragment != null) {
            baseFragment.fillProductFields();
        }
        if (extendFragment != null) {
            extendFragment.applyTaxRate();
        }

        productRepository.saveProduct(product, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showMessageWithDismiss(getContext(), message,
                        this::onSaved);
            }

            @Override
            public void onError(String message) {
                DialogHelper.hideLoading();
                ToastDialog.showMessage(getContext(), message);
            }

            // A product with an id was an edit, so it is returned to the caller and the screen
            // closes. An empty id means a new product was created, so the form is cleared with
            // cleanProduct, pushed back into both pages, routed through onClick with the title
            // view and re-snapshotted for the next entry.
            private void onSaved(DialogInterface dialog) {
                if (!TextUtils.isEmpty(product.getId())) {
                    setResultObject(product);
                    finishActivity();
                } else {
                    product = ProductBean.cleanProduct(product);
                    if (baseFragment != null) {
                        baseFragment.setProduct(product);
                    }
                    if (extendFragment != null) {
                        extendFragment.setProduct(product);
                    }
                    onClick(binding.titleView);
                    captureSnapshot();
                }
            }
        });
    }

    /**
     * Third upload step. SKU price rows whose image is a local file are uploaded in one batch, and
     * then saveProduct runs.
     */
    private void uploadDetailImages() {
        final List<PriceBean> temp = product.getPricesSkuTemp();

        if (!ListUtils.isEmpty(temp)) {
            // LinkedHashMap keeps first-seen order and drops duplicate paths, so rows sharing one
            // local file cause a single upload: rows with a, b, a give the keys a, b.
            Map<String, String> imagePaths = new LinkedHashMap<>();
            for (PriceBean item : temp) {
                String key = item.getImageUrl();
                if (ImageUtils.isLocalImage(key) && !imagePaths.containsKey(key)) {
                    imagePaths.put(key, "");
                }
            }
            if (imagePaths.size() > 0) {
                imageRepository.fetchValueMap(3, imagePaths,
                        new ResultCallback<Map<String, String>>() {
                            @Override
                            public void onSuccess(Map<String, String> map) {
                                // Every row whose current URL is a key in the returned map gets
                                // the mapped URL, so duplicate rows all receive the same uploaded
                                // address. Rows not in the map keep their URL.
                                for (PriceBean item : temp) {
                                    String key = item.getImageUrl();
                                    if (map.containsKey(key)) {
                                        item.setImageUrl(map.get(key));
                                    }
                                }
                                saveProduct();
                            }

                            @Override
                            public void onError(String message) {
                                ToastDialog.showMessage(getContext(), message);
                                DialogHelper.hideLoading();
                            }
                        });
                // Saving continues from the callback, so the direct save below must not also run.
                return;
            }
        }
        // With no SKU rows or no local images, the product is saved straight away.
        saveProduct();
    }

    /**
     * Second upload step. A poster that is not a local image is left as it is, and the chain moves
     * on to the SKU images. An upload error hides the loading dialog and stops before saving.
     */
    private void uploadPosterImage() {
        String path = extendFragment.getPosterUrl();
        if (ImageUtils.isLocalImage(path)) {
            imageRepository.fetchKeyValue(3, path, new ResultCallback<String>() {
                @Override
                public void onSuccess(String imageUrl) {
                    product.setPosterImageUrl(imageUrl);
                    uploadDetailImages();
                }

                @Override
                public void onError(String message) {
                    DialogHelper.hideLoading();
                    ToastDialog.showMessage(getContext(), message);
                }
            });
        } else {
            uploadDetailImages();
        }
    }

    public void setupPages() {
        // The full layout is shown for a new product, meaning one without an id.
        binding.setShowAll(product == null || TextUtils.isEmpty(product.getId()));
        // isSetPrice records whether the product already has SKU price rows.
        product.isSetPrice = !ListUtils.isEmpty(product.getPricesSkuTemp());
        List<BaseFragment> cells = new ArrayList<>();
        baseFragment = ProductCreateFragment.newInstance(product);
        cells.add(baseFragment);

        extendFragment = ProductPosterFragment.newInstance(product);
        cells.add(extendFragment);

        final MainPagerAdapter adapter = new MainPagerAdapter(
                getChildFragmentManager(), cells);
        // A limit of 2 keeps both pages alive off screen, so their fields can still be read when
        // saving from either tab.
        binding.pageView.setOffscreenPageLimit(2);
        binding.pageView.setAdapter(adapter);
        binding.pageView.setCurrentItem(0);
        // pageIndex is 1-based for the tab state, while the pager index is 0-based: pager item 0
        // pairs with pageIndex 1.
        binding.setPageIndex(1);
        // The baseline is taken after the pages are built, so later edits differ from it.
        captureSnapshot();
    }

    /**
     * Before comparing, the pages write their image choices into the product, so image-only edits
     * also count as changes. Without pages there is nothing to lose, and the screen closes.
     */
    public void onBackRequested() {
        if (baseFragment == null || extendFragment == null) {
            finishActivity();
            return;
        }
        baseFragment.updateImageUrls();
        extendFragment.savePosterImage();
        String json = GsonUtils.toJsonShared(product);
        Logger.info("商品的JSON=" + json);
        if (json.hashCode() != initialHash) {
            InputDialog.showInputWithTitle(getContext(),
                    "关闭页面后\n编辑信息将被清空\n确定关闭？",
                    R.string.sure, this::onExitConfirmed);
        } else {
            finishActivity();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                onBackRequested();
                break;

            case R.id.rightTV:
                // Nothing is saved before the child pages have been built.
                if (baseFragment == null || extendFragment == null)
                    break;
                // validateInput returning true stops the save, as does isImageEditable returning
                // true on the poster page.
                if (baseFragment != null && baseFragment.validateInput())
                    break;
                if (extendFragment != null && extendFragment.isImageEditable())
                    break;
                // 保存图片
                if (baseFragment != null) {
                    final List<String> images = baseFragment.getImages();
                    // The gallery path runs only when the list has more than one entry. Otherwise
                    // both image fields are blanked at the end of this case, and the chain goes
                    // straight to the poster.
                    if (images != null && images.size() > 1) {
                        DialogHelper.showLoadingMessage(getContext(), R.string.saving_picture,
                                imageRepository.getRequestTag());
                        // Only local files are sent for upload; remote URLs are kept as they are.
                        final List<String> imagePaths = new ArrayList<>();
                        for (String item : images)
                            if (ImageUtils.isLocalImage(item)) {
                                imagePaths.add(item);
                            }

                        if (imagePaths.size() > 0) {
                            imageRepository.fetchValues(3, imagePaths, new ResultCallback<List<String>>() {
                                @Override
                                public void onSuccess(List<String> data) {
                                    final StringBuilder sb = new StringBuilder();
                                    String mainImage = "";
                                    int index = 1;
                                    int dataIndex = 0;
                                    // Walks the images in their original order and replaces each
                                    // local entry with the next returned URL. The first resolved
                                    // URL becomes the main image, and the rest are joined with
                                    // commas. Example: remoteA, local1, local2 with data u1, u2
                                    // gives main remoteA and others "u1,u2".
                                    for (String item : images) {
                                        String url = null;
                                        if (ImageUtils.isRemoteImage(item)) {
                                            url = item;
                                        } else if (ImageUtils.isLocalImage(item)
                                                && dataIndex < data.size()) {
                                            url = data.get(dataIndex++);
                                        }
                                        if (url != null) {
                                            if (index == 1) {
                                                mainImage = url;
                                            } else {
                                                sb.append(url).append(",");
                                            }
                                            index += 1;
                                        }
                                    }
                                    // Drops the trailing comma left by the join. With only one
                                    // resolved URL, the string stays empty.
                                    if (sb.toString().endsWith(",")) {
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                    product.setOtherImageUrls(sb.toString());
                                    product.setImageUrl(mainImage);
                                    uploadPosterImage();
                                }

                                @Override
                                public void onError(String message) {
                                    ToastDialog.showMessage(getContext(), message);
                                    DialogHelper.hideLoading();
                                }
                            });
                        } else {
                            // Every entry is remote here, so the same split is done without
                            // uploading: the first remote URL is the main image, and the rest are
                            // comma-joined.
                            final StringBuilder sb = new StringBuilder();
                            int index = 1;
                            String mainImage = "";
                            for (String item : images) {
                                if (ImageUtils.isRemoteImage(item)) {
                                    if (index == 1) {
                                        mainImage = item;
                                    } else {
                                        sb.append(item).append(",");
                                    }
                                    index += 1;
                                }
                            }
                            if (sb.toString().endsWith(",")) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            product.setOtherImageUrls(sb.toString());
                            product.setImageUrl(mainImage);
                            uploadPosterImage();
                        }
                        // Leaves the switch so the blanking below does not overwrite the images
                        // just set.
                        break;
                    }
                }
                product.setOtherImageUrls("");
                product.setImageUrl("");
                uploadPosterImage();
                break;

            case R.id.baseTab:
                binding.setPageIndex(1);
                binding.pageView.setCurrentItem(0);
                // Applies the pending binding change now, so the tab state matches the pager at
                // once.
                binding.executePendingBindings();
                break;

            case R.id.extendTab:
                binding.setPageIndex(2);
                binding.pageView.setCurrentItem(1);
                binding.executePendingBindings();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, product stays null.
        Bundle args = getArguments();
        if (args != null) {
            final Serializable item = args.getSerializable("PRODUCT_TAG");
            if (item instanceof ProductBean) {
                product = (ProductBean) item;
            } else if (item instanceof String) {
                // An id means the product is fetched later. The empty ProductBean keeps product
                // non-null until then.
                productId = (String) item;
                product = new ProductBean();
            } else {
                product = new ProductBean();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ProductCreateFragmentBinding.inflate(inflater);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ProductEditViewModel.class);
        // Pages are built only once a non-null product arrives; the ViewModel's initial null value
        // is skipped.
        if (!TextUtils.isEmpty(productId)) {
            viewModel.getProductLiveData().observe(getViewLifecycleOwner(),
                    new Observer<ProductBean>() {
                        @Override
                        public void onChanged(ProductBean item) {
                            if (item != null) {
                                product = item;
                                setupPages();
                            }
                        }
                    });
            viewModel.loadProduct(getContext(), productId);
        } else {
            setupPages();
        }
    }
}
