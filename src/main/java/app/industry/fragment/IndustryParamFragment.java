/*
 * Edits the parameter list of an industry submission, carried in an IndustrySubmitBean passed as
 * an argument. If the bean already has items, they are shown as a draft; otherwise the configs are
 * loaded. Back stores the current items in the bean and returns it as the result. The right button
 * first checks that every non-title parameter has a value. It then uploads any local images, swaps
 * in the returned addresses, stores the list in the bean and opens IndustryMonthActivity. A bean
 * returned from that screen replaces the local one.
 */
package app.industry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.bean.system.ConfigBean;
import com.welbelor.jdxs.module.industry.third.IndustryMonthActivity;

import app.dialog.ToastDialog;
import app.settings.SettingsFragment;
import app.util.AppResources;
import app.util.ImageUtils;
import app.util.ListUtils;
import app.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 行业分录参数
 */
public class IndustryParamFragment extends SettingsFragment {
    /**
     * Working copy of the submission. It is set from the arguments, replaced by a result from the
     * next step, and its data overwritten on every save.
     */
    private IndustrySubmitBean submitBean;

    public static IndustryParamFragment newInstance(IndustrySubmitBean bean) {
        IndustryParamFragment fragment = new IndustryParamFragment();
        Bundle args = new Bundle();
        args.putSerializable("INDUSTRY_SUBMIT_BEAN_TAG", bean);
        fragment.setArguments(args);
        return fragment;
    }

    // Fragment 生命周期方法
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable param = args.getSerializable("INDUSTRY_SUBMIT_BEAN_TAG");
            // Any argument that is not an IndustrySubmitBean falls back to a new empty bean.
            if (param instanceof IndustrySubmitBean) submitBean = (IndustrySubmitBean) param;
            else submitBean = new IndustrySubmitBean();
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        boolean hasData = ListUtils.isNotEmpty(submitBean.data);
        // The flag is cleared before the super call, so it is already false while the base setup
        // runs.
        if (hasData) loadOnCreate = false;

        super.onActivityCreated(savedInstanceState);
        if (hasData) {
            adapter.setItems(submitBean.data);
        } else {
            viewModel.loadConfigs(getContext());
        }

        binding.refreshLayout.setEnabled(false);
        binding.toolbarBinding.setLeftText(
                AppResources.getString(R.string.next_step)
        );
        // Editing is set on both the fragment and the adapter, so rows start editable.
        editing = true; adapter.setEditing(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Serializable param = getResultObject(requestCode, resultCode, data);
        // Only an IndustrySubmitBean result replaces the bean; any other result leaves it
        // unchanged.
        if (param instanceof IndustrySubmitBean) {
            submitBean = (IndustrySubmitBean) param;
        }
    }

    // 找到第一个未填写的参数时滚动到该项并提示
    private boolean validateParams() {
        // Returns true when a value is missing, meaning validation failed. Title rows are skipped.
        // Example: with items [title, A="1", B=""], the method scrolls to B, shows its name and
        // returns true.
        List<ConfigBean> list = adapter.getItems();
        for (ConfigBean bean : list) {
            if (bean.isTitle) continue;
            if (TextUtils.isEmpty(bean.getValue())) {
                ViewUtils.scrollToOffset(
                        binding.settingList, adapter.indexOf(bean)
                );
                ToastDialog.showMessage(getContext(), "参数：" + bean.getName() + "\n请设置值");
                return true;
            }
        }
        return false;
    }


    public void saveDraft() {
        // Items are stored even when incomplete, so a draft can be returned to the caller.
        submitBean.data = adapter.getItems();
        setResultObject(submitBean);
        goBack();
    }

    @Override
    public void saveConfigs(List<ConfigBean> data) {
        // The list may already hold uploaded addresses in place of local image paths.
        submitBean.data = data;
        IndustryMonthActivity.start(
                this, submitBean
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV: saveDraft(); break;
            case R.id.rightTV: {
                // True means a missing value was found and shown, so nothing is submitted.
                if (validateParams()) return;

                List<String> uriList = new ArrayList<>();
                List<ConfigBean> data = adapter.getItems();
                for (ConfigBean bean : data) {
                    if ("image".equals(bean.getValueType())) {
                        String value = bean.getValue();
                        // Only local images are collected; values that are not local are kept as
                        // they are.
                        if (ImageUtils.isLocalImage(value))
                            uriList.add(value);
                    }
                }

                if (uriList.size() > 0) {
                    // The upload is asynchronous. saveConfigs runs from the callback once the
                    // address map comes back.
                    viewModel.uploadImages(getContext(), uriList, urlMap -> {
                        applyUploadedImages2(data, urlMap);
                    });
                } else saveConfigs(data);
                break;
            }
        }
    }

    // 用上传后的地址替换本地图片
    private void applyUploadedImages2(List list, Map map) {
        // The map is keyed by local path. Values with no entry in the map stay unchanged.
        for (ConfigBean bean : (List<ConfigBean>) list) {
            if ("image".equals(bean.getValueType())) {
                String value = bean.getValue();
                if (map.containsKey(value))
                    bean.setValue((String) map.get(value));
            }
        }
        saveConfigs(list);
    }
}
