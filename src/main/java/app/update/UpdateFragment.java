/*
 * Shows a screen inflated from the about layout, with this fragment as its click handler. Tapping
 * the back view returns to the previous screen. Tapping the update row opens a download address
 * through UrlOpener, but only while the fragment still has a context.
 */
package app.update;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.AboutFragmentBinding;
import app.ui.BaseFragment;
import app.util.UrlOpener;

import com.welbelor.jdxs.R;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class UpdateFragment extends BaseFragment implements View.OnClickListener {

    private AboutFragmentBinding binding;

    public static UpdateFragment newInstance() {
        return new UpdateFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                this.goBack();
                break;
            case R.id.updateLL:
                Context context = getContext();
                // getContext returns null once the fragment is detached, so the open is skipped
                // rather than given a null context.
                if (context != null) {
                    UrlOpener.open(context, "https://downloads.example/android/release/app.apk");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = AboutFragmentBinding.inflate(inflater, container, false);
        // Registering this fragment as the binding's click handler is what routes the layout's
        // taps into onClick.
        binding.setClickHandler(this);
        return binding.getRoot();
    }
}
