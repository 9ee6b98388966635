/*
 * Loads pages of books for a search text and publishes the accumulated list through LiveData. The
 * request and its params are created once and reused, so each call overwrites the page number and
 * search value on the same objects. refresh asks for the first page and replaces the list.
 * loadNextPage asks for the page after currentPage and appends the result to the books already
 * held.
 */
package book.list;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ContactApi;
import app.dialog.ToastDialog;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.bean.book.BookBean;
import com.welbelor.jdxs.bean.book.BookParams;
import com.welbelor.jdxs.bean.book.BookResponse;
import com.welbelor.jdxs.bean.response.ListRequest;
import com.welbelor.jdxs.bean.response.ResponseListBean;

import java.util.List;

import net.ResultCallback;

public class BookViewModel extends AndroidViewModel {

    private final ContactApi repository;
    private final ListRequest<BookParams> request;
    private final BookParams params;
    private int currentPage;
    private final MutableLiveData<List<BookBean>> books;

    public BookViewModel(Application application) {
        super(application);
        repository = ContactApi.create();
        currentPage = 1;
        request = new ListRequest<>();
        request.setCurrentPage(1);
        request.setRowsPerPage(20);
        params = new BookParams();
        request.setParams(params);
        books = new MutableLiveData<>();
        // Starts as null, so the first observed value is null, which the fragment turns into an
        // empty list.
        books.setValue(null);
    }

    private void loadBooks(
        Context context, int page, String searchValue,
        SwipeRefreshLayout refreshLayout, BindingListAdapter adapter) {
        refreshLayout.setRefreshing(true);
        // Pages are requested as page + 1. refresh passes 0 to get page 1, and loadNextPage passes
        // currentPage, so 3 after page 3 arrived requests page 4.
        request.setCurrentPage(page + 1);
        params.searchValue = searchValue;
        repository.getBookPage(context, request, new ResultCallback<BookResponse>() {
            @Override
            public void onSuccess(BookResponse result) {
                refreshLayout.setRefreshing(false);
                ResponseListBean<BookBean> bean = result.getData();
                if (bean != null) {
                    // The server's page number becomes currentPage and is written back to the
                    // request, so the next loadNextPage continues from it.
                    currentPage = bean.getCurrentPage();
                    int totalPage = bean.getTotalPage();
                    request.setCurrentPage(currentPage);
                    // Once the last page is reached, the adapter's action callback is cleared,
                    // which stops next-page loads until a refresh sets it again.
                    if (totalPage <= currentPage) {
                        adapter.setActionCallback(null);
                    }
                    List<BookBean> books = bean.getList();
                    // A missing list leaves the published books unchanged.
                    if (books != null) {
                        List<BookBean> oldBooks = BookViewModel.this.books.getValue();
                        // Pages after the first get the held books inserted in front, so the new
                        // page follows them. For example, 20 held books plus a 20-book page 2
                        // yield 40. Page 1 replaces the list.
                        if (oldBooks != null && currentPage != 1) {
                            books.addAll(0, oldBooks);
                            BookViewModel.this.books.setValue(books);
                        } else {
                            BookViewModel.this.books.setValue(books);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastDialog.showMessage(context, message);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    LiveData<List<BookBean>> getBooks() {
        return books;
    }

    void refresh(
        Context context, String searchValue, SwipeRefreshLayout refreshLayout,
        BindingListAdapter adapter) {
        loadBooks(context, 0, searchValue, refreshLayout, adapter);
    }

    void loadNextPage(
        Context context, String searchValue, SwipeRefreshLayout refreshLayout,
        BindingListAdapter adapter) {
        loadBooks(context, currentPage, searchValue, refreshLayout, adapter);
    }
}
