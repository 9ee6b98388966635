/*
 * Binds a book row: setBook and setCallback store their value, set dirty bit 1 or 2 and request a
 * rebind, and executeBindings writes the book's name and phone into tvName and tvCode. Bit 4 marks
 * a full refresh. invalidateAll sets it, and on that pass the click listener is also attached to
 * clRoot. Clicks reach onItemClick, which passes the current book to the callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.book.BookBean;
import app.listener.IndexedItemCallback;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.OnItemClickListener;
import ui.binding.TextViewBindings;

public class BookItemBinding2 extends BookItemBinding implements OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 4 before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public BookItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected, and no untagged views are mapped because viewIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @Override
    public void setCallback(@Nullable IndexedItemCallback<BookBean> callback) {
        // Bit 2 triggers no view update, because onItemClick reads mCallback only when the click
        // happens.
        this.mCallback = callback;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 2L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setBook(@Nullable BookBean book) {
        this.mBook = book;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 1L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; the id is always R.id.constraint, and a null book is
        // passed on as is.
        BookBean book = this.mBook;
        IndexedItemCallback<BookBean> callback = this.mCallback;
        boolean callbackBook1 = callback != null;
        if (callbackBook1) {
            callback.onIndexedItem(R.id.constraint, book);
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BookBean book = this.mBook;
        String bookName = null;
        String bookPhone = null;
        // Mask 5 is book (1) or full refresh (4); with a null book, both texts are written as
        // null.
        boolean bookDirty = (dirtyFlags & 5L) != 0L;
        if (bookDirty && book != null) {
            bookName = book.getName();
            bookPhone = book.getPhone();
        }

        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 4L) != 0L) {
            this.clRoot.setOnClickListener(this.clickListener);
        }

        if (bookDirty) {
            TextViewBindings.setTextIfChanged(this.tvName, bookName);
            TextViewBindings.setTextIfChanged(this.tvCode, bookPhone);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private BookItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvCode.setTag(null);
        this.setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
}
