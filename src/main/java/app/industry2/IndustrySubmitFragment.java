/*
 * Confirmation screen for submitting an IndustrySubmitBean passed in through the arguments. The
 * back button returns the bean unchanged as the activity result and closes the activity. The
 * confirm button sends the bean through the view model while a loading dialog shows. On success it
 * opens MainActivity; on failure it shows the message and stays on this screen.
 */
package app.industry2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.IndustryDoneFragmentBinding;
import app.dialog.ToastDialog;
import app.ui.BaseFragment;
import app.util.DialogHelper;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.main.MainActivity;

import java.io.Serializable;

import net.ResultCallback;

public class IndustrySubmitFragment extends BaseFragment implements View.OnClickListener {

    private IndustryDoneFragmentBinding binding;

    private IndustrySubmitBean submitBean;
    private IndustrySubmitViewModel viewModel;

    /**
     * Android rebuilds fragments through a public no-argument constructor, and the bean then comes
     * back from the saved arguments.
     */
    public IndustrySubmitFragment() {
    }

    public static IndustrySubmitFragment newInstance(IndustrySubmitBean bean) {
        IndustrySubmitFragment fragment = new IndustrySubmitFragment();
        Bundle args = new Bundle();
        args.putSerializable("INDUSTRY_SUBMIT_BEAN_TAG", bean);
        fragment.setArguments(args);
        return fragment;
    }

    public void goBack() {
        setResultObject(submitBean);
        finishActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // An argument that is not an IndustrySubmitBean is replaced by a blank bean; with no
        // arguments at all, submitBean stays null.
        if (args != null) {
            Serializable obj = args.getSerializable("INDUSTRY_SUBMIT_BEAN_TAG");
            if (obj instanceof IndustrySubmitBean) {
                submitBean = (IndustrySubmitBean) obj;
            } else {
                submitBean = new IndustrySubmitBean();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = IndustryDoneFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IndustrySubmitViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.sureTV:
                // The dialog is hidden in both result branches.
                DialogHelper.showLoading(getContext());
                viewModel.submitIndustry(submitBean, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        DialogHelper.hideLoading();
                        // This activity is not finished here; MainActivity is started from the
                        // fragment's context.
                        MainActivity.start(IndustrySubmitFragment.this.getContext());
                    }

                    @Override
                    public void onError(String message) {
                        DialogHelper.hideLoading();
                        ToastDialog.showMessage(IndustrySubmitFragment.this.getContext(), message);
                    }
                });
                break;
        }
    }
}
