/*
 * Abstract binding for a list row with a name text and a code text. The subclass constructor
 * supplies the root and the two text views. The subclass implements setBook and setCallback,
 * storing the bean and the click callback in the protected fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.book.BookBean;

import app.listener.IndexedItemCallback;

public abstract class BookItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCode;

    /**
     * Bean for this row; null until setBook is called.
     */
    protected BookBean mBook;

    /**
     * Null until setCallback is called.
     */
    protected IndexedItemCallback<BookBean> mCallback;

    protected BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, TextView tvName, TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tvName = tvName;
        this.tvCode = tvCode;
    }
    public abstract void setCallback(@Nullable IndexedItemCallback<BookBean> Callback);
    public abstract void setBook(@Nullable BookBean Book);
}
