/*
 * Presents a searchable, pull-to-refresh list of books and returns the tapped book as this
 * fragment's result before going back. onCreateView must run first to create the binding and
 * adapter. onActivityCreated then wires the search action, obtains BookViewModel, observes its
 * books LiveData and loads the first page. Each refresh registers this fragment as the adapter's
 * action callback, whose run loads the next page with the current search text. A barcode returned
 * from the scanner replaces the search text and triggers a refresh.
 */
package book.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.BookFragmentBinding;
import app.listener.ActionCallback;
import app.listener.IndexedItemCallback;
import app.ui.BaseFragment;
import app.util.EditTextUtil;
import app.util.ViewUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.module.scan.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class BookListFragment extends BaseFragment implements View.OnClickListener,
    IndexedItemCallback<BookBean>, SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    private BookFragmentBinding binding;
    private BookAdapter adapter;
    private BookViewModel viewModel;

    public static BookListFragment newInstance() {
        return new BookListFragment();
    }

    private void onSearchTextChanged(Integer action) {
        this.onRefresh();
    }

    private void onBooksLoaded(List<BookBean> books) {
        // A null list is treated as empty, so the adapter is cleared and the loading flag becomes
        // false.
        if (books == null) {
            books = new ArrayList<>();
        }
        adapter.setItems(books);
        // The loading flag is true only when at least one book is shown.
        binding.setLoading(books.size() > 0);
        binding.executePendingBindings();
    }

    @Override
    public void onIndexedItem(int position, BookBean item) {
        if (getContext() == null) {
            return;
        }
        // The tapped book is set as the result before goBack leaves this screen.
        this.setResultObject(item);
        this.goBack();
    }

    @Override
    public void onRefresh() {
        // Re-registering the callback restores next-page loading, because the view model clears it
        // once the last page has arrived.
        adapter.setActionCallback(this);
        viewModel.refresh(getContext(), binding.searchET.getText().toString(), binding.swipeLayout,
            adapter);
    }

    @Override
    public void run() {
        viewModel.loadNextPage(getContext(), binding.searchET.getText().toString(),
            binding.swipeLayout, adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditTextUtil.setSearchActionListener(binding.searchET, this::onSearchTextChanged);

        // The view model is scoped to this fragment, so the loaded books survive configuration
        // changes for as long as the fragment exists.
        viewModel = new ViewModelProvider(this).get(BookViewModel.class);
        viewModel.getBooks().observe(getViewLifecycleOwner(), this::onBooksLoaded);
        this.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent is handled here, and an empty barcode is ignored. A null
        // intent goes to the base implementation. The request code is not checked.
        if (data != null) {
            String barcode = data.getStringExtra("RESULT_BARCODE");
            if (!TextUtils.isEmpty(barcode)) {
                binding.searchET.setText(barcode);
                this.onRefresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                this.goBack();
                break;
            case R.id.scanIV:
                CaptureActivity.open(this);
                break;
            case R.id.searchIV:
                this.onRefresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = BookFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        adapter = new BookAdapter(this);
        binding.listRV.setAdapter(adapter);
        ViewUtils.setupRefreshLayout(binding.swipeLayout, this);
        return binding.getRoot();
    }
}
