/*
 * Binds the main_fragment layout: a logo, a LinearLayout holding four nested MainTabItemBinding
 * tabs, and a SupViewPage pager. The tab list and a ValueConsumer for tab choice enter the layout
 * through setTabItems and setTabSelection, which the concrete subclass implements. inflate creates
 * the binding with no parent, so the caller attaches the root view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ValueConsumer;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.MainTabItem;
import com.welbelor.jdxs.common.view.SupViewPage;

import java.util.List;

public abstract class MainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoView;
    @NonNull
    public final LinearLayout tabLayout;
    /**
     * The four tab fields hold nested bindings, not views. tabFour comes after pager in the
     * constructor's argument order, so callers must keep that order.
     */
    @NonNull
    public final MainTabItemBinding tabOne;
    @NonNull
    public final MainTabItemBinding tabTwo;
    @NonNull
    public final MainTabItemBinding tabThree;
    @NonNull
    public final SupViewPage pager;
    @NonNull
    public final MainTabItemBinding tabFour;
    /**
     * Neither variable has a getter, and both start null unless the subclass setters assign them.
     */
    protected List<MainTabItem> tabItems;
    protected ValueConsumer<MainTabItem> tabSelection;

    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView logoView, LinearLayout tabLayout,
                                  MainTabItemBinding tabOne, MainTabItemBinding tabTwo,
                                  MainTabItemBinding tabThree, SupViewPage pager,
                                  MainTabItemBinding tabFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.tabLayout = tabLayout;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.pager = pager;
        this.tabFour = tabFour;
    }

    public abstract void setTabSelection(@Nullable ValueConsumer<MainTabItem> tabSelection);

    public abstract void setTabItems(@Nullable List<MainTabItem> tabItems);

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, null, false,
                component);
    }
}
