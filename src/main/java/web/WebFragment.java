/*
 * Shows one URL taken from the fragment arguments. The URL is both set on the binding and loaded
 * into the web view each time the view is created, and the back button calls goBack.
 */
package web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding2.WebFragmentBinding;
import app.ui.BaseFragment;

import com.welbelor.jdxs.R;

/**
 * Web显示页面: shows the given url in a WebView under the toolbar.
 */
public class WebFragment extends BaseFragment implements View.OnClickListener {
    private static final String URL_TAG = "URL_TAG";

    private WebFragmentBinding binding;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(URL_TAG, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the url is null, and that null goes to both setUrl and loadUrl.
        String url = getArguments() != null ? getArguments().getString(URL_TAG) : null;
        binding = WebFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.setUrl(url);
        // Loading happens in onCreateView, so the page is requested again whenever the view is
        // recreated.
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
