/*
 * Binds one LogisticsBean to a row with an icon, a name input, left and right layouts and an
 * arrow. Four values make up its state: a mode, the bean, an IndexedItemCallback of LogisticsBean
 * and an editable flag. Each is set through an abstract setter and held in a protected field for
 * an implementing subclass to apply. The views are fixed at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import app.listener.IndexedItemCallback;

public abstract class BaseLogisticsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView arrowView;

    /**
     * All view arguments are declared non-null and are stored as given, after the ViewDataBinding
     * constructor has run with the component, root and local field count.
     */
    protected BaseLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull View lineView, @NonNull EditText nameInput, @NonNull LinearLayout subject, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull ImageView arrowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.nameInput = nameInput;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.arrowView = arrowView;
    }

    public abstract void setMode(int mode);

    public abstract void setLogistics(@Nullable LogisticsBean logistics);

    public abstract void setCallback(@Nullable IndexedItemCallback<LogisticsBean> callback);

    public abstract void setEditable(boolean editable);

    /**
     * A plain int with no range check in this class; the meaning of each value is left to the
     * implementing setMode.
     */
    protected int mMode;

    protected LogisticsBean mLogistics;

    protected IndexedItemCallback<LogisticsBean> mCallback;

    protected boolean mEditable;

}
