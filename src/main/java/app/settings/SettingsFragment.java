package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.ConfigBean;

import java.util.List;

import app.binding2.SettingFragmentBinding;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;

/**
 * System settings list; pull to refresh reloads it. IndustryParamFragment builds on it.
 */
public class SettingsFragment extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<ConfigBean> {

    /** Cleared by subclasses that fill the list themselves. */
    protected boolean loadOnCreate = true;
    protected boolean editing;
    protected SettingFragmentBinding binding;
    protected SettingsAdapter adapter;
    protected SettingsViewModel viewModel;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        adapter = new SettingsAdapter(this);
        binding.settingList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.loadConfigs(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        viewModel.getConfigs().observe(getViewLifecycleOwner(), this::showConfigs);
        if (loadOnCreate) {
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadConfigs(getContext());
        }
    }

    private void showConfigs(List<ConfigBean> list) {
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            adapter.setItems(list);
        }
    }

    public void saveConfigs(List<ConfigBean> data) {
        editing = false;
        adapter.setEditing(false);
    }

    @Override
    public void onIndexedItem(int index, ConfigBean item) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        }
    }
}
