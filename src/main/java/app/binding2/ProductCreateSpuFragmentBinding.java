/*
 * Abstract binding for a product-creation screen with a title, a list, a hint and a toolbar,
 * inflated from product_create_spu_fragment without a parent. The subclass implements setters for
 * the click listener, editable flag, name and type, and stores each in its protected field.
 * isEditable reads the editable flag back for callers.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;

public abstract class ProductCreateSpuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Name from setName; null until set.
     */
    protected String mName;
    /**
     * Type from setType; 0 until set, because an int field defaults to 0.
     */
    protected int mType;

    protected OnClickListener mClickListener;
    protected boolean mEditable;

    protected ProductCreateSpuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, RecyclerView rvList, TextView tvHint, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.tvHint = tvHint;
        this.toolbar = toolbar;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener listener);
    public abstract void setEditable(boolean editable);
    public abstract void setName(@Nullable String Name);
    public abstract void setType(int Type);
    /**
     * Returns the last value stored for the editable flag, which is false before setEditable runs.
     */
    public boolean isEditable() {
        return mEditable;
    }
    @NonNull
    public static ProductCreateSpuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductCreateSpuFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
        // No parent is passed, so the caller must attach the returned root itself.
        return inflateInternal(inflater, R.layout.product_create_spu_fragment, null, false, bindingComponent);
    }
}
