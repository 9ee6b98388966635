/*
 * Shows a searchable fans list with a side index and two count labels, all fed by FansViewModel's
 * LiveData. The binding's mode is set beside each switchList or filter call: 1 for the
 * pinyin-grouped list, 2 for the date-grouped list, 0 for search results. Pressing the index
 * scrolls the fans list to the header position held by the pressed index bean. A scanned barcode
 * becomes search text, and a FansBean result is written back into the view model.
 */
package fans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.FansBinding;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.EditTextUtil;
import app.util.KeyboardUtils;
import app.util.MenuPermissionHolder;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansBean;
import com.welbelor.jdxs.bean.fans.FansIndexBean;
import com.welbelor.jdxs.bean.main.home.FocusCountBean;
import com.welbelor.jdxs.module.TSApplication;
import com.welbelor.jdxs.module.main.home.bind.detail.FansDetailActivity;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment implements View.OnClickListener,
        IndexedItemCallback<FansBean>, SwipeRefreshLayout.OnRefreshListener {

    private FansBinding binding;
    private FansViewModel viewModel;
    private FansAdapter fansAdapter;
    private FansIndexAdapter indexAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Initial label values and the start-list flag, read from the arguments in onCreate; each
     * stays 0 when no arguments were set.
     */
    private long attentionTag = 0L;
    private long attentionNewTag = 0L;
    private int isNewTag = 0;

    /**
     * False until onPermissionsLoaded reports the menu, so row taps do nothing before permissions
     * arrive.
     */
    private boolean hasDetailPermission;

    /**
     * The keys written here must match those read in onCreate.
     */
    public static FansFragment newInstance(int isNewTag, long attentionTag, long attentionNewTag) {
        Bundle bundle = new Bundle();
        bundle.putLong("ATTENTION_TAG", attentionTag);
        bundle.putLong("ATTENTION_NEW_TAG", attentionNewTag);
        bundle.putInt("IS_NEW_TAG", isNewTag);
        FansFragment fragment = new FansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null){
            attentionTag = arguments.getLong("ATTENTION_TAG");
            attentionNewTag = arguments.getLong("ATTENTION_NEW_TAG");
            isNewTag = arguments.getInt("IS_NEW_TAG");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FansBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.totalView.setText(String.valueOf(attentionTag));
        binding.countView.setText(String.valueOf(attentionNewTag));
        ViewUtils.setupRefreshLayout(binding.refreshLayout, this);

        fansAdapter = new FansAdapter(this);
        // SNAP_TO_START brings the target header to the top of the fans list instead of stopping
        // once it is just visible.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(TSApplication.getInstance()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        indexAdapter = new FansIndexAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        // levelRecycler shows the fans rows and fansRecycler the index; onRecyclerTouch relies on
        // this pairing.
        binding.levelRecycler.setLayoutManager(layoutManager);
        binding.levelRecycler.setAdapter(fansAdapter);
        binding.fansRecycler.setAdapter(indexAdapter);

        binding.fansRecycler.setOnTouchListener((view, event) ->
                onRecyclerTouch(smoothScroller, view, event));
        EditTextUtil.setSearchActionListener(binding.searchEdit, integer ->
                onSearchInput(integer));

        return binding.getRoot();
    }

    @Override
    protected void onPermissionsLoaded(@NonNull MenuPermissionHolder holder) {
        hasDetailPermission = holder.hasMenu("101003");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FansViewModel.class);
        viewModel.getFans().observe(getViewLifecycleOwner(), new Observer<List<FansBean>>() {
            @Override
            public void onChanged(List<FansBean> beans) {
                // Null is shown as an empty list, whether it comes at start, after an error or
                // after empty data. The loading flag is true only when rows exist, and every fans
                // update stops the refresh spinner.
                List<FansBean> list = beans != null ? beans : new ArrayList<>();
                fansAdapter.setItems(list);
                binding.setLoading(list.size() > 0);
                binding.executePendingBindings();
                binding.refreshLayout.setRefreshing(false);
            }
        });

        viewModel.getFansIndex().observe(getViewLifecycleOwner(), new Observer<List<FansIndexBean>>() {
            @Override
            public void onChanged(List<FansIndexBean> fansIndexBeans) {
                // A null index, posted by filter and on failed or empty loads, clears the index
                // column.
                List<FansIndexBean> list = fansIndexBeans != null ? fansIndexBeans : new ArrayList<>();
                indexAdapter.setItems(list);
            }
        });

        viewModel.loadFans(getContext());
        binding.setMode(1);
        binding.executePendingBindings();

        if (isNewTag != 0){
            viewModel.switchList(false);
            binding.setMode(2);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the labels are refreshed on return.
        viewModel.loadFocusCount(getContext(), this::showFocusCount);
    }

    /**
     * Acts only on ACTION_DOWN, and the row is found by hit-testing at x = 10 px and the touch
     * height. The row's FansIndexBean.position is a header index in the list built by
     * FansViewModel.loadFans, e.g. 3 for the second header when the first group holds two fans.
     * Returning true consumes every event, so the index list never scrolls by dragging.
     */
    private boolean onRecyclerTouch(LinearSmoothScroller smoothScroller, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View touchedView = binding.fansRecycler.findChildViewUnder(10f, event.getY());
            int position = binding.fansRecycler.getChildAdapterPosition(touchedView);
            if (position != RecyclerView.NO_POSITION && position < indexAdapter.getItemCount()) {
                FansIndexBean index = indexAdapter.getItem(position);
                smoothScroller.setTargetPosition(index.position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner result is checked first; a barcode becomes the search text and ends handling
        // here.
        String barcode = CaptureActivity.getBarcodeResult(requestCode, data);
        if (barcode != null) {
            binding.searchEdit.setText(barcode);
            search();
            return;
        }

        // Otherwise a FansBean result updates the matching fan in the view model, and the
        // pinyin-grouped list is shown again in mode 1.
        Serializable result = getResultObject(requestCode, resultCode, data);
        if (result instanceof FansBean) {
            FansBean fans = (FansBean) result;
            viewModel.updateFans(fans);
            viewModel.switchList(true);
            binding.setMode(1);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.searchIV:
                search();
                break;
            case R.id.attentionLL:
                viewModel.switchList(true);
                binding.setMode(1);
                binding.executePendingBindings();
                break;
            case R.id.attentionNewLL:
                viewModel.switchList(false);
                binding.setMode(2);
                binding.executePendingBindings();
                break;
        }
    }

    /**
     * Mode 0 marks search results; filter posts the matches without headers or index, and empty
     * text brings back the full list in that form.
     */
    private void search() {
        binding.setMode(0);
        viewModel.filter(binding.searchEdit.getText().toString());
    }

    @Override
    public void onIndexedItem(int index, FansBean item) {
        // Taps are ignored while detached or without the detail permission. Here index is the id
        // of the tapped view, and only the constraint view opens details, for fans with a mobile
        // number.
        if (getContext() == null) return;
        if (!hasDetailPermission) return;
        switch (index) {
            case R.id.constraint:
                if (!TextUtils.isEmpty(item.getMobile())) {
                    FansDetailActivity.start(this, item);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the fans and returns to mode 1; the fans observer stops the spinner.
        viewModel.loadFans(getContext());
        binding.setMode(1);
        binding.executePendingBindings();
    }

    /**
     * The action id is not used, so any search action runs the search and hides the keyboard.
     */
    private void onSearchInput(Integer actionId) {
        search();
        KeyboardUtils.hideKeyboard(binding.searchEdit);
    }

    private void showFocusCount(FocusCountBean bean) {
        if (bean == null) {
            return;
        }
        // total replaces the label first filled from attentionTag, last the one filled from
        // attentionNewTag.
        binding.totalView.setText(String.valueOf(bean.getTotal()));
        binding.countView.setText(String.valueOf(bean.getLast()));
        binding.executePendingBindings();
    }
}
