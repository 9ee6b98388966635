/*
 * Shows the other page. Its only handled click is the toolbar back button, which calls goBack;
 * clicks on any other view passed to this listener are ignored.
 */
package other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;

import app.binding2.OtherBinding;
import app.ui.BaseFragment;

/**
 * The "other" page: its sections under the toolbar.
 */
public class OtherFragment extends BaseFragment implements View.OnClickListener {

    private OtherBinding binding;

    /**
     * Takes no arguments, so there is no state to restore from a bundle.
     */
    public static OtherFragment newInstance() {
        return new OtherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtherBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
