/*
 * Handles the poster part of the product form. It keeps one picked poster image path and shows it
 * through the binding text, and it parses the entered tax rate. The path is held in posterUrl and
 * reaches the product only when savePosterImage is called, while applyTaxRate copies the parsed
 * tax rate. setProduct swaps the product and discards the current poster.
 */
package app.product.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import app.binding2.ProductCreateExtendFragmentBinding;
import app.image.preview.ImagePickerHelper;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.DecimalMath;
import app.util.EditTextUtil;
import app.util.FileUtils;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.image.ImageActivity;

import java.io.Serializable;

public class ProductPosterFragment extends BaseFragment implements IndexedItemCallback<String> {

    private ProductBean product;
    private ProductCreateExtendFragmentBinding binding;
    private String posterUrl;

    /**
     * Needs the binding, so it is only called once the view exists: from onActivityCreated and
     * from picker results.
     */
    private void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
        binding.setText(posterUrl);
        binding.executePendingBindings();
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    static public ProductPosterFragment newInstance(ProductBean product) {
        ProductPosterFragment createProductFragment = new ProductPosterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_TAG", product);
        createProductFragment.setArguments(bundle);
        return createProductFragment;
    }

    String getPosterUrl() {
        return posterUrl;
    }

    boolean isImageEditable() {
        return false;
    }

    /**
     * The tax rate is edited as taxRateString, and this parses it into the numeric field. It must
     * run before the product is saved.
     */
    void applyTaxRate() {
        product.setTaxRate(DecimalMath.parseDecimal(product.taxRateString));
    }

    /**
     * Writes the current path, which may be null after a delete, onto the product.
     */
    public void savePosterImage() {
        product.setPosterImageUrl(posterUrl);
    }

    @Override
    public void onIndexedItem(int index, String data) {
        switch (index) {
            case R.id.addCL:
                ImagePickerHelper.openImagePicker(this);
                break;
            case R.id.deleteIV:
                // Clearing both posterUrl and the displayed text, so savePosterImage stores no
                // previous path.
                posterUrl = null;
                binding.setText("");
                binding.executePendingBindings();
                break;
            // Opens the full-size viewer for the path the adapter passes as data.
            case R.id.imageCL:
                ImageActivity.start(getContext(), data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable obj = args.getSerializable("PRODUCT_TAG");
            if (obj instanceof ProductBean) {
                product = (ProductBean) obj;
            } else {
                product = new ProductBean();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductCreateExtendFragmentBinding.inflate(inflater, container, false);
        binding.setProduct(product);
        binding.setHandler(this);

        // Lets the scroll view update as the edit text changes.
        EditTextUtil.bindScrollRefresh(binding.editText, binding.scrollView);

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests the picked image at a fixed size and shows the resulting path as the poster.
        ImagePickerHelper.handleResultWithSize(this, 337, 379, requestCode, resultCode, data, s -> {
            setPosterUrl(s);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An existing poster is shown and becomes posterUrl, so a save without changes keeps it.
        String posterImageUrl = product.getPosterImageUrl();
        if (!TextUtils.isEmpty(posterImageUrl)) {
            setPosterUrl(posterImageUrl);
        }
    }

    /**
     * Deletes the file at the current poster path, if there is one, and clears the path and text.
     * The new product is stored in the arguments for recreation.
     */
    void setProduct(ProductBean product) {
        this.product = product;
        if (binding != null) {
            binding.setProduct(product);
            if (!TextUtils.isEmpty(posterUrl)) {
                FileUtils.deleteFile(posterUrl);
            }
            posterUrl = null;
            binding.setText(null);
            binding.executePendingBindings();

            binding.scrollView.requestLayout();
            binding.scrollView.invalidate();
        }
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT_TAG", product);
        setArguments(args);
    }

}
