/*
 * Abstract binding for a list screen with radio filters. Three radio buttons, a title, a
 * RecyclerView and a ProgressBar are kept as public fields. The single bindable property is a
 * click handler set through an abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioListFragmentBinding extends ViewDataBinding {

    public final RadioButton radioAll;

    public final TextView titleView;

    public final RadioButton radioTwo;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final RadioButton radioThree;

    @Bindable
    protected View.OnClickListener clickHandler;

    protected RadioListFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton radioAll, TextView titleView, RadioButton radioTwo, ConstraintLayout rootLayout, View divider, RecyclerView recyclerView, ProgressBar progressBar
            , RadioButton radioThree, LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioAll = radioAll;
        this.titleView = titleView;
        this.radioTwo = radioTwo;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.radioThree = radioThree;
    }

    /**
     * Accepts null; the value is stored in the protected clickHandler field for the subclass to
     * use when it binds views.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
}
