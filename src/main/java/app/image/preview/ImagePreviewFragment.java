/*
 * Shows a list of image URLs from the fragment arguments as swipeable pages. Each page is a
 * zoomable PhotoView loaded through ImageUtils, and an indicator follows the pager. With no list
 * in the arguments, the pager gets no adapter and only the back button works.
 */
package app.image.preview;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.welbelor.jdxs.R;

import java.util.ArrayList;

import app.ui.BaseFragment;
import app.util.ImageUtils;

import app.binding2.ImagePagerFragmentBinding;

public class ImagePreviewFragment extends BaseFragment implements View.OnClickListener {

    private ImagePagerFragmentBinding binding;
    private ArrayList<String> imageUrls;

    public static ImagePreviewFragment newInstance(ArrayList<String> images) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGE_URL_TAG", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV: {
                goBack();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrls = bundle.getStringArrayList("IMAGE_URL_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImagePagerFragmentBinding.inflate(inflater);
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (imageUrls != null) {
            // Each page's key object is its view, so instantiateItem adds and returns the view,
            // isViewFromObject compares identity, and destroyItem removes it again.
            binding.viewPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return imageUrls.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    PhotoView view = new PhotoView(getContext());
                    // The getColor overload that takes a theme exists only from API 23, so older
                    // devices keep the default background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view.setBackgroundColor(getResources().getColor(R.color.white_half, null));
                    }
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    view.enable();
                    container.addView(view);
                    ImageUtils.loadImageWithOptions(imageUrls.get(position), view, false, false);
                    return view;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            // The indicator is attached after the adapter is set, so it can read the page count.
            binding.indicator.setViewPager(binding.viewPager);
        }
    }
}
