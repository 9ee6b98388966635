/*
 * Binds the bill_product_fragment layout, a list screen made of a five-button tab RadioGroup, a
 * search field with search and clear icons, an empty-state text, a RecyclerView inside a
 * SubRefreshLayout and a nested ToolbarBinding. Two binding variables, a loading flag and a click
 * listener, reach the layout through abstract setters implemented by a subclass. Callers get an
 * instance from inflate and then reach the widgets through the final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SubRefreshLayout;

public abstract class BillProductFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RadioButton radioAll;
    @NonNull
    public final RadioButton radioIn;
    @NonNull
    public final RadioButton radioOut;
    @NonNull
    public final RadioButton radioDraft;
    @NonNull
    public final RadioButton radioVoid;
    /**
     * A RadioGroup allows at most one checked RadioButton among its children.
     */
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SubRefreshLayout refreshLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * loading is a primitive, so it starts false, while clickHandler starts null; neither has a
     * getter here.
     */
    protected boolean loading;
    protected View.OnClickListener clickHandler;

    /**
     * containerLayout is received but not kept; the other fourteen arguments map to the fields of
     * the same name.
     */
    protected BillProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout container, RadioButton radioAll, RadioButton radioIn,
                                         RadioButton radioOut, RadioButton radioDraft, RadioButton radioVoid,
                                         RadioGroup tabGroup, TextView emptyView, RecyclerView itemList,
                                         SubRefreshLayout refreshLayout, ImageView searchIcon,
                                         EditText searchInput, ImageView clearIcon, RelativeLayout containerLayout,
                                         ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioAll = radioAll;
        this.radioIn = radioIn;
        this.radioOut = radioOut;
        this.radioDraft = radioDraft;
        this.radioVoid = radioVoid;
        this.tabGroup = tabGroup;
        this.emptyView = emptyView;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static BillProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that supplies DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BillProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Inflates R.layout.bill_product_fragment. When attachToRoot is true the inflated tree is
        // added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bill_product_fragment,
                root, attachToRoot, component);
    }
}
