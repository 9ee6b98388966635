/*
 * Binds each book to a book item row and gives every row the shared item callback. Two books count
 * as the same row item when their user ids match.
 */
package book.list;

import app.binding2.BookItemBinding;
import app.listener.IndexedItemCallback;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;

public class BookAdapter extends BindingListAdapter<BookItemBinding, BookBean> {

    BookAdapter(IndexedItemCallback<BookBean> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(
        ViewHolder<BookItemBinding> holder,
        int position) {
        super.onBindViewHolder(holder, position);
        BookBean book = items.get(position);
        holder.binding.setBook(book);
        holder.binding.setCallback(callback);
        // Executing pending bindings right away makes the row show the new book in this pass
        // instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    protected boolean isSameItem(BookBean oldItem, BookBean item) {
        return oldItem.getUserId() == item.getUserId();
    }

    protected int getLayoutRes() {
        return R.layout.book_item;
    }
}
