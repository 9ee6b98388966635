/*
 * Edits a month-end setup made of a year, a start date and the twelve periods generated from that
 * date, shown through a view model and a list adapter. The setup bean arrives in the arguments and
 * is rebound after each change made here. Tapping back returns the bean as the activity result.
 * The right-hand control instead opens the next screen with the current periods, and a bean
 * returned from that screen replaces the one held here.
 */
package industry;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.NumberPickerDialog;
import app.dialog.ToastDialog;
import app.ui.BaseFragment;
import app.util.DateUtil;
import app.util.DecimalMath;
import app.util.DialogHelper;
import app.util.ListUtils;
import app.binding2.IndustryMonthBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.industry.IndustryMonthBean;
import com.welbelor.jdxs.bean.industry.IndustrySubmitBean;
import com.welbelor.jdxs.module.industry.done.IndustryDoneActivity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class IndustrySubmitFragment extends BaseFragment implements View.OnClickListener {

    private IndustryMonthBinding binding;
    private IndustryMonthAdapter adapter;
    /**
     * Null only when the fragment has no arguments; otherwise it is the passed bean or a new empty
     * one.
     */
    private IndustrySubmitBean submitBean;
    private IndustryMonthViewModel viewModel;

    public IndustrySubmitFragment() {
    }

    public static IndustrySubmitFragment newInstance(IndustrySubmitBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("INDUSTRY_SUBMIT_BEAN_TAG", bean);
        IndustrySubmitFragment fragment = new IndustrySubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable serializable = args.getSerializable("INDUSTRY_SUBMIT_BEAN_TAG");
            if (serializable instanceof IndustrySubmitBean) {
                submitBean = (IndustrySubmitBean) serializable;
            } else {
                submitBean = new IndustrySubmitBean();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = IndustryMonthBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        adapter = new IndustryMonthAdapter();
        binding.monthList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IndustryMonthViewModel.class);
        viewModel.getMonths().observe(getViewLifecycleOwner(),
                this::onMonthsLoaded);
        // A saved period list is shown as it is. A null list is ignored, which keeps whatever the
        // view model already holds.
        viewModel.setMonths(submitBean.listDate);
        binding.setIndustrySubmit(submitBean);
        binding.executePendingBindings();
    }

    private void onMonthsLoaded(List<IndustryMonthBean> months) {
        // The view model's initial null value reaches this method and is skipped.
        if (months != null) {
            adapter.setItems(months);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Serializable serializable = getResultObject(requestCode, resultCode, data);
        if (serializable instanceof IndustrySubmitBean) {
            // Replaces the bean that later clicks and submit use.
            submitBean = (IndustrySubmitBean) serializable;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.yearSelectLL:
                Calendar calendar = Calendar.getInstance();
                int yearNow = calendar.get(Calendar.YEAR);
                int yearMax;
                int yearDefault;
                // A year that parses to 0 makes the picker default to the current year.
                int yearValue = DecimalMath.parseIntPart(submitBean.year);
                if (yearValue == 0) {
                    yearDefault = yearNow;
                } else {
                    yearDefault = yearValue;
                }
                // with a start date set, the picker ends one year after that date's year
                if (TextUtils.isEmpty(submitBean.date)) {
                    yearMax = yearNow + 100;
                } else {
                    // The first four characters of the date are read as its year, so a date whose
                    // year parses to Y caps the picker at Y + 1. Without a date, the cap is the
                    // current year plus 100. The picker receives this cap, 1900 and the default
                    // year.
                    String orderDateStr = submitBean.date.substring(0, 4);
                    yearMax = DecimalMath.parseIntPart(orderDateStr) + 1;
                }
                NumberPickerDialog.showNumberPicker(getContext(),
                        "\u9009\u62e9\u4f1a\u8ba1\u5e74", yearMax, 1900, yearDefault,
                        this::onYearSet);
                break;
            case R.id.dateSelectLL:
                DialogHelper.showDatePicker(getContext(), this::onDateSet);
                break;
            case R.id.rightTV:
                // The adapter's current rows are copied into the bean first, so both the emptiness
                // check and the next screen see what is on screen.
                submitBean.listDate = adapter.getItems();
                if (ListUtils.isEmpty(submitBean.listDate)) {
                    ToastDialog.showMessage(getContext(), "\u8bf7\u8bbe\u7f6e\u6708\u7ed3\u4fe1\u606f");
                } else {
                    IndustryDoneActivity.start(this, submitBean);
                }
                break;
            case R.id.backIV:
                submit();
                break;
        }
    }

    private void onYearSet(Dialog dialog, Integer year) {
        if (year != null) {
            submitBean.year = year.toString();
            binding.setIndustrySubmit(submitBean);
            binding.executePendingBindings();
        }
        // The dialog is dismissed even when no year came back.
        DialogHelper.dismissSafely(dialog);
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        submitBean.date = DateUtil.formatDate(year, month, dayOfMonth);
        // Picking a date also resets the year to the picked year and regenerates all twelve
        // periods from the new date. The new periods replace the adapter's rows through the
        // observer.
        submitBean.year = String.valueOf(year);
        binding.setIndustrySubmit(submitBean);
        binding.executePendingBindings();
        viewModel.loadMonths(submitBean.date, submitBean.year);
    }

    public void submit() {
        setResultObject(submitBean);
        finishActivity();
    }
}
