/*
 * Abstract binding for a pick screen with a search box and scan icon, a list, a totals bar with
 * count and hint texts, and a toolbar, built through inflate from delivery_pick_fragment. The
 * subclass implements the setters for click listener, loading, count, title and select mode, and
 * stores each value in its protected field. isSelectMode is the one getter: it reads the
 * select-mode flag back, so callers can branch on the current mode without keeping their own copy.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class DeliveryPickFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivScan;


    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Select-mode state written by the subclass's setSelectMode and read back by isSelectMode;
     * false until set.
     */
    protected boolean mSelectMode;
    /**
     * Loading flag from setLoading; false until set.
     */
    protected boolean mLoading;
    /**
     * Count from setCount; starts at 0 because an int field defaults to 0.
     */
    protected int mCount;
    /**
     * Title from setTitle; null until set.
     */
    protected String mTitle;
    protected OnClickListener mClickListener;

    protected DeliveryPickFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llRoot, ConstraintLayout clRoot, ConstraintLayout clTop, RecyclerView rvList,
        TextView tvTitle, ImageView ivAdd, EditText etSearch, ImageView ivScan,
        RelativeLayout rlPrice, TextView tvTotal, TextView tvCount, TextView tvHint,
        ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.clRoot = clRoot;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.ivAdd = ivAdd;
        this.etSearch = etSearch;
        this.ivScan = ivScan;
        this.tvTotal = tvTotal;
        this.tvCount = tvCount;
        this.tvHint = tvHint;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener listener);
    public abstract void setLoading(boolean loading);
    public abstract void setCount(int Count);
    public abstract void setTitle(@Nullable String Title);
    /**
     * Returns the last value stored for select mode, which is false before any setSelectMode call.
     */
    public boolean isSelectMode() {
        return mSelectMode;
    }
    public abstract void setSelectMode(boolean selectMode);
    @NonNull
    public static DeliveryPickFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeliveryPickFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
        return inflateInternal(inflater, R.layout.delivery_pick_fragment, root, attachToRoot, bindingComponent);
    }
}
