/*
 * Base class for list screens that combine a data-binding layout, a BindingListAdapter and a
 * paging BaseListViewModel. onCreateView creates the adapter before the binding. onActivityCreated
 * sets up the refresh layout and then creates the view model, so subclasses must call super before
 * they use viewModel. A pull-to-refresh reloads from page one, the adapter's action callback (run)
 * asks for the next page, and accept shows view-model errors as a toast after stopping the
 * spinner.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ToastDialog;
import app.listener.ActionCallback;
import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.ui.BindingListAdapter;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;

public abstract class BaseListFragment<A extends BindingListAdapter, M extends BaseListViewModel, V extends ViewDataBinding> extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ActionCallback, ValueConsumer<String> {

    protected V binding;
    protected M viewModel;
    protected A adapter;

    public abstract V createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract A createAdapter();

    public abstract M createViewModel();

    public abstract SwipeRefreshLayout getRefreshLayout();

    @Override
    public void onRefresh() {
        viewModel.reload();
    }

    @Override
    public void run() {
        // Registered as the adapter's action callback in onCreateView. loadMore does nothing once
        // the view model has reached the last page.
        viewModel.loadMore();
    }

    @Override
    public void accept(String message) {
        SwipeRefreshLayout layout = getRefreshLayout();
        // Guards against a subclass whose getRefreshLayout returns null, so the error message is
        // still shown.
        if (layout != null) {
            layout.setRefreshing(false);
        }

        ToastDialog.showMessage(getContext(), message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewUtils.setupRefreshLayout(getRefreshLayout(), this);

        viewModel = createViewModel();
        // The view model reports errors back through accept, so a failed request stops the spinner
        // and shows a toast.
        viewModel.setCallback(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createAdapter may return null; in that case no action callback is registered and run is
        // never wired to an adapter.
        if ((adapter = createAdapter()) != null) {
            adapter.setActionCallback(this);
        }

        binding = createBinding(inflater, container);

        return binding.getRoot();
    }

}
