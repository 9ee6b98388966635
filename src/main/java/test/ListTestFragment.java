package test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welbelor.jdxs.R;

import app.binding2.ListTestBinding;
import app.ui.BaseFragment;

/**
 * Test page with an empty list under the toolbar.
 */
public class ListTestFragment extends BaseFragment implements View.OnClickListener {

    private ListTestBinding binding;

    public static ListTestFragment newInstance() {
        return new ListTestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListTestBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }
}
