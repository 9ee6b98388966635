/*
 * Wraps the book_fragment layout: a list with a search field, a clear icon, a swipe-refresh
 * container and an included toolbar binding. Callers inflate it and then supply a click listener
 * and a loading flag through abstract setters that a subclass implements.
 */
package app.binding2;

import android.view.View;

import com.welbelor.jdxs.R;

public abstract class BookFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView listRV;
    public final android.widget.ImageView backIV;
    public final android.widget.EditText searchET;
    public final android.widget.ImageView clearIV;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    public final app.binding2.ToolbarBinding toolbar;
    /**
     * These can only be assigned through the setters. No getters exist, so from outside the values
     * are write-only.
     */
    protected View.OnClickListener mClickListener;
    protected boolean mLoading;

    protected BookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listRV
        , android.widget.ImageView backIV
        , android.widget.EditText searchET
        , android.widget.ImageView clearIV
        , android.widget.RelativeLayout noDataLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView tipsTV
        , app.binding2.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRV = listRV;
        this.backIV = backIV;
        this.searchET = searchET;
        this.clearIV = clearIV;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setLoading(boolean Loading);
    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static BookFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.book_fragment and casts the resulting binding. attachToRoot decides
        // whether root also becomes the view's parent.
        return (BookFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.book_fragment, root, attachToRoot, component);
    }
}
