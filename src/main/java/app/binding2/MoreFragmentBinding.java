/*
 * Abstract binding for the "more" screen. It exposes the root, the sell and purchase areas, the
 * avatar and settings images, the menu list and the logout and about rows as final fields. The
 * four setters declared here (click listener, version text, bill totals and user entity) are
 * implemented by the subclass, which keeps their values in the protected fields. inflate creates
 * it from the more_fragment layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.BillTotalBean;
import com.welbelor.jdxs.database.entity.UserEntity;

public abstract class MoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout sellLayout;

    @NonNull
    public final LinearLayout purchaseLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final LinearLayout logoutLayout;

    @NonNull
    public final LinearLayout aboutLayout;

    /**
     * Protected so that the subclass's setTotals can keep the BillTotalBean for rebinding.
     * setTotals, setVersion and setUser carry no nullability annotation, unlike setClickListener.
     */
    protected BillTotalBean totals;

    protected UserEntity user;

    protected View.OnClickListener clickListener;

    protected String version;

    protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout sellLayout, LinearLayout purchaseLayout, ImageView avatarImage, RecyclerView menuList, ImageView settingsImage, LinearLayout logoutLayout, LinearLayout aboutLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.sellLayout = sellLayout;
        this.purchaseLayout = purchaseLayout;
        this.avatarImage = avatarImage;
        this.menuList = menuList;
        this.settingsImage = settingsImage;
        this.logoutLayout = logoutLayout;
        this.aboutLayout = aboutLayout;
    }

    /**
     * Delegates with DataBindingUtil's default component; attach controls whether the root is
     * added to vg.
     */
    @NonNull
    public static MoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup vg, boolean attach) {
        return inflateWithComponent(inflater, vg, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup vg, boolean attach, Object component) {
        return inflateInternal(inflater, R.layout.more_fragment, vg, attach, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVersion(String version);

    public abstract void setTotals(BillTotalBean totals);

    public abstract void setUser(UserEntity user);
}
