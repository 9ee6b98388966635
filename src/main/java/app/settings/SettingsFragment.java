/*
 * Shows a list of configuration rows and lets the user edit and save them. onActivityCreated gets
 * the view model, observes its list into the adapter, and starts a load unless an industry
 * argument or loadOnCreate says not to. In edit mode, a row tap goes by row kind to the image
 * picker, a menu, a ranged number input or a text input, and each of these ends in setValue.
 * Saving first uploads any local image paths and swaps in the returned addresses, then calls
 * saveConfigs. editing, imageRow and the adapter are the state these callbacks share.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.bean.system.ConfigBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding2.SettingFragmentBinding;
import app.dialog.InputDialog;
import app.dialog.MenuDialog;
import app.image.preview.ImagePickerHelper;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.AppResources;
import app.util.DialogHelper;
import app.util.ImageUtils;

/**
 * System settings list (707); 编辑 lets a row be changed (options from a menu, numbers within the
 * row's range, text, images from the picker) and 保存 uploads the picked images (624), then sends
 * the values. Pull to refresh reloads it. IndustryParamFragment builds on it: with an industry in
 * the arguments the list is that industry's parameters (609).
 */
public class SettingsFragment extends BaseFragment
        implements View.OnClickListener, IndexedItemCallback<ConfigBean> {

    /** Cleared by subclasses that fill the list themselves. */
    protected boolean loadOnCreate = true;
    /**
     * True between the first and second toolbar taps; row taps are ignored while it is false.
     */
    protected boolean editing;
    protected SettingFragmentBinding binding;
    protected SettingsAdapter adapter;
    protected SettingsViewModel viewModel;
    /** The image row waiting for the picker's answer. */
    private ConfigBean imageRow;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingFragmentBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.toolbarBinding.setLeftText(AppResources.getString(R.string.edit));
        adapter = new SettingsAdapter(this);
        binding.settingList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingList.setAdapter(adapter);
        // viewModel is only assigned later, in onActivityCreated; the lambda reads the field when
        // a refresh fires, not when it is registered.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.loadConfigs(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        Serializable industry = getArguments() != null
                ? getArguments().getSerializable("INDUSTRY_SUBMIT_BEAN_TAG") : null;
        // The observer is tied to the view's lifecycle, so it stops with the view; showConfigs
        // also ends the spinner started below or by a pull.
        viewModel.getConfigs().observe(getViewLifecycleOwner(), this::showConfigs);
        if (industry instanceof IndustrySubmitBean) {
            // The industry parameters page (IndustryParamFragment) loads them itself, and the
            // layout's title (系统配置) is not its own.
            viewModel.setIndustryId(((IndustrySubmitBean) industry).industryId);
            // Pending bindings are flushed first so the layout's own toolbar values are applied
            // now, and the null right text set next is not overwritten by them.
            binding.executePendingBindings();
            binding.toolbarBinding.setRightText(null);
        } else if (loadOnCreate) {
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadConfigs(getContext());
        }
    }

    /**
     * A null list only stops the spinner and keeps the rows already shown.
     */
    private void showConfigs(List<ConfigBean> list) {
        binding.refreshLayout.setRefreshing(false);
        if (list != null) {
            adapter.setItems(list);
        }
    }

    /**
     * Leaves edit mode before sending, so further row taps are ignored; the list passed is the
     * adapter's own rows, edited in place.
     */
    public void saveConfigs(List<ConfigBean> data) {
        editing = false;
        adapter.setEditing(false);
        binding.toolbarBinding.setLeftText(AppResources.getString(R.string.edit));
        viewModel.saveConfigs(getContext(), data);
    }

    @Override
    public void onIndexedItem(int index, ConfigBean item) {
        // Title rows and taps outside edit mode do nothing.
        if (!editing || item == null || item.isTitle) {
            return;
        }
        // Only one image row is remembered; tapping another image row before the picker answers
        // replaces it.
        if ("image".equals(item.getValueType())) {
            imageRow = item;
            ImagePickerHelper.openImagePicker(this);
        } else if (!TextUtils.isEmpty(item.getOptionValues())) {
            // Options are a comma-separated string, e.g. "a,b,c" gives three menu entries; the
            // chosen text becomes the value.
            MenuDialog.showMenuList(getContext(),
                    new ArrayList<>(Arrays.asList(item.getOptionValues().split(","))),
                    value -> setValue(item, value));
        } else {
            // A row counts as numeric only when its max exceeds its min; e.g. min 1, max 10 gives
            // the caption "1 ~ 10", while equal bounds (such as both 0) fall to text input with
            // the row's comment as caption.
            boolean number = item.getMaxValue() > item.getMinValue();
            String caption = number ? item.getMinValue() + " ~ " + item.getMaxValue() : item.getComment();
            if (number) {
                InputDialog.showNumericInput(getContext(), item.getName(), caption, item.getName(),
                        item.getValue(), R.string.sure, (dialog, value) -> {
                            // Empty input maps to min − 1, which always fails the range check
                            // below, so the dialog stays open with the range message; with min 1
                            // and max 10, "12" fails too and "5" is stored.
                            int n = TextUtils.isEmpty(value) ? item.getMinValue() - 1 : Integer.parseInt(value);
                            if (n < item.getMinValue() || n > item.getMaxValue()) {
                                showMessage(item.getName() + "：" + caption);
                                return;
                            }
                            // The dialog is dismissed only on valid input, and the text as typed,
                            // not the parsed int, becomes the value.
                            DialogHelper.dismissSafely(dialog);
                            setValue(item, value);
                        });
            } else {
                InputDialog.showTextInput(getContext(), item.getName(), caption, item.getName(),
                        item.getValue(), R.string.sure, (dialog, value) -> {
                            DialogHelper.dismissSafely(dialog);
                            setValue(item, value);
                        });
            }
        }
    }

    private void setValue(ConfigBean item, String value) {
        item.setValue(value);
        // Redraws only that row, found by its position in the adapter.
        adapter.notifyItemChanged(adapter.indexOf(item));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper decides whether this result belongs to the picker; its callback gets a local
        // file path.
        ImagePickerHelper.handleResult(this, requestCode, resultCode, data, path -> {
            if (imageRow != null) {
                setValue(imageRow, path);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightTV) {
            // The same toolbar tap toggles: it enters edit mode when off and saves when on.
            if (editing) {
                // Images picked for image rows are local files: they are uploaded (624) first and
                // the rows saved with the addresses answered.
                List<ConfigBean> data = adapter.getItems();
                List<String> paths = new ArrayList<>();
                for (ConfigBean bean : data) {
                    // Only image values that are still local files are collected; addresses
                    // already uploaded are kept as they are.
                    if ("image".equals(bean.getValueType()) && ImageUtils.isLocalImage(bean.getValue())) {
                        paths.add(bean.getValue());
                    }
                }
                if (paths.isEmpty()) {
                    saveConfigs(data);
                } else {
                    viewModel.uploadImages(getContext(), paths, urls -> {
                        for (ConfigBean bean : data) {
                            // urls maps each local path to its uploaded address; every row holding
                            // a mapped path is rewritten, so two rows with the same file both get
                            // the address.
                            if (urls.containsKey(bean.getValue())) {
                                bean.setValue(urls.get(bean.getValue()));
                            }
                        }
                        saveConfigs(data);
                    });
                }
            } else {
                editing = true;
                adapter.setEditing(true);
                binding.toolbarBinding.setLeftText(AppResources.getString(R.string.save));
            }
        }
    }
}
