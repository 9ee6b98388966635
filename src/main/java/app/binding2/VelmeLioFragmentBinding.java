/*
 * Binds the print_bluetooth_fragment layout. It exposes five section rows, an icon, three
 * RecyclerViews, the scan, status, progress, empty, footer and bottom layouts, and a nested
 * ToolbarBinding. A VelmeLioBean named printer and a click listener flow into the layout through
 * setPrinter and setClickHandler, which the concrete subclass implements, and getPrinter reads the
 * printer back. The inflate factories accept a parent and an attach flag, and the four-argument
 * form passes R.layout.print_bluetooth_fragment to ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioBean;

public abstract class VelmeLioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final LinearLayout sectionFour;
    @NonNull
    public final LinearLayout sectionFive;
    @NonNull
    public final ImageView iconView;
    /**
     * These are three separate RecyclerViews; each needs its own adapter and layout manager before
     * it shows any rows.
     */
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final RecyclerView pairedList;
    @NonNull
    public final RecyclerView logList;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Neither is written in this class; both start null, and only printer has a getter.
     */
    protected VelmeLioBean printer;
    protected View.OnClickListener clickHandler;

    /**
     * Stores all sixteen arguments under fields of the same name, so none is dropped. Because many
     * arguments share a type, swapping two of the same type in a call would still compile.
     */
    protected VelmeLioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout sectionOne, LinearLayout sectionTwo,
                                            LinearLayout sectionThree, LinearLayout sectionFour,
                                            LinearLayout sectionFive, ImageView iconView,
                                            RecyclerView deviceList, RecyclerView pairedList,
                                            RecyclerView logList, LinearLayout scanLayout,
                                            LinearLayout statusLayout, RelativeLayout progressLayout,
                                            LinearLayout emptyLayout, LinearLayout footerLayout,
                                            ToolbarBinding toolbar, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.iconView = iconView;
        this.deviceList = deviceList;
        this.pairedList = pairedList;
        this.logList = logList;
        this.scanLayout = scanLayout;
        this.statusLayout = statusLayout;
        this.progressLayout = progressLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setPrinter(@Nullable VelmeLioBean printer);

    @Nullable
    public VelmeLioBean getPrinter() {
        return printer;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static VelmeLioFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VelmeLioFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // With attachToRoot false, the returned root is not yet added to root; root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.print_bluetooth_fragment,
                root, attachToRoot, component);
    }
}
