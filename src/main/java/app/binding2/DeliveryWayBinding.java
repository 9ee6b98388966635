/*
 * Holds the views of the delivery_way_fragment layout, a scrolling form for choosing how an order
 * is delivered. It has a RadioGroup of ways, a list, a header, summary texts, two side images and
 * twenty option rows. The constructor takes a long positional list and stores the views it exposes
 * under generic names, so a field's name often differs from the argument it came from. Inflation
 * runs from the three-argument inflate to inflateInternal with the default component. The
 * delivery, keyword, sort field and sort order live in protected fields behind abstract setters,
 * and getDelivery reads its field directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.delivery.DeliveryBean;

public abstract class DeliveryWayBinding
        extends ViewDataBinding
{

    /**
     * totalText is filled from the radioSelf argument and footerText from the wayText argument,
     * not from arguments with the same names.
     */
    public final TextView titleText, subtitleText, dateText, amountText, totalText, footerText;
    public final ToolbarBinding toolbar;
    /**
     * headerLayout is filled from the ConstraintLayout argument named actionLayout.
     */
    public final ConstraintLayout summaryLayout, headerLayout;
    public final RecyclerView wayList;
    public final ImageView leftImage, rightImage;
    /**
     * The rows are numbered in the order they are assigned. optionRow1 to optionRow9 are
     * logisticsLayout, the two container layouts, wayLayout, dateLayout, chargeLayout,
     * phoneLayout, addressLayout and expressLayout. optionRow10 to optionRow12 are the account,
     * remark and logistics remark layouts. optionRow13 to optionRow19 take actionLayout1, 3, 5, 6,
     * 7, 8 and 9, so optionRow14 holds actionLayout3. optionRow20 is packLayout.
     */
    public final LinearLayout optionRow1, optionRow2, optionRow3, optionRow4, optionRow5,
            optionRow6, optionRow7, optionRow8, optionRow9, optionRow10, optionRow11, optionRow12, optionRow13,
            optionRow14, optionRow15, optionRow16, optionRow17, optionRow18, optionRow19, optionRow20;
    public final NestedScrollView scrollView;
    public final RadioGroup wayGroup;

    /**
     * The order of this list is the contract with the caller: swapping two LinearLayouts still
     * compiles but puts the wrong view in a row field.
     */
    protected DeliveryWayBinding(Object obj, View rootView, int vId, TextView titleText, TextView subtitleText, LinearLayout headerLayout, TextView dateText, ConstraintLayout summaryLayout, TextView amountText, TextView totalText, TextView radioSelf, RadioButton radioLogistics, RadioButton radioPersonal, RadioButton radioUnset, RadioGroup wayGroup, ConstraintLayout selectLayout, RecyclerView wayList, ConstraintLayout actionLayout, View loadingView, LinearLayout logisticsLayout, LinearLayout containor1Layout, LinearLayout containor2Layout, View loadingViewOverlay, View loadingViewDuplicate, LinearLayout wayLayout, LinearLayout dateLayout, LinearLayout chargeLayout, LinearLayout phoneLayout, LinearLayout addressLayout, LinearLayout expressLayout, NestedScrollView scrollView, TextView expressAddressText, LinearLayout accountLayout, LinearLayout bottomLayout, LinearLayout remarkLayout, LinearLayout logisticsRemarkLayout, LinearLayout actionLayout1, LinearLayout actionLayout2, LinearLayout actionLayout3, LinearLayout actionLayout4, LinearLayout actionLayout5, LinearLayout actionLayout6, LinearLayout actionLayout7, LinearLayout actionLayout8, LinearLayout actionLayout9, TextView wayText, ImageView leftImage, ImageView rightImage, ToolbarBinding toolbar, LinearLayout packLayout) {
        super(obj, rootView, vId);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.summaryLayout = summaryLayout;
        this.amountText = amountText;
        this.totalText = radioSelf;
        this.wayGroup = wayGroup;
        this.wayList = wayList;
        this.headerLayout = actionLayout;
        this.optionRow1 = logisticsLayout;
        this.optionRow2 = containor1Layout;
        this.optionRow3 = containor2Layout;
        this.optionRow4 = wayLayout;
        this.optionRow5 = dateLayout;
        this.optionRow6 = chargeLayout;
        this.optionRow7 = phoneLayout;
        this.optionRow8 = addressLayout;
        this.optionRow9 = expressLayout;
        this.scrollView = scrollView;
        this.optionRow10 = accountLayout;
        this.optionRow11 = remarkLayout;
        this.optionRow12 = logisticsRemarkLayout;
        this.optionRow13 = actionLayout1;
        this.optionRow14 = actionLayout3;
        this.optionRow15 = actionLayout5;
        this.optionRow16 = actionLayout6;
        this.optionRow17 = actionLayout7;
        this.optionRow18 = actionLayout8;
        this.optionRow19 = actionLayout9;
        this.footerText = wayText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
        this.optionRow20 = packLayout;
    }

    public static DeliveryWayBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot) {
        return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeliveryWayBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj) {
        // R is written fully qualified because this file does not import it; it names the same
        // delivery_way_fragment layout id.
        return inflateInternal(inflater, com.welbelor.jdxs.R.layout.delivery_way_fragment, rootView, forAttachToRoot, obj);
    }


    protected DeliveryBean delivery;

    /**
     * Returns the delivery field as it stands; it is null until a subclass assigns it.
     */
    public DeliveryBean getDelivery() {
        return delivery;
    }

    public abstract void setDelivery(DeliveryBean delivery);

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected String keyword;

    public abstract void setKeyword(String keyword);

    /**
     * The sort field and sort order are free-form strings, and this class does not check their
     * values.
     */
    protected String sortField, sortOrder;

    public abstract void setSortField(String sortField);

    public abstract void setSortOrder(String sortOrder);
}
