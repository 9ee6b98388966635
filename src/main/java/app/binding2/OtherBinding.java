/*
 * Binds the other_fragment layout: header, left, right, bottom and footer LinearLayouts around a
 * ConstraintLayout body, a footer text and a toolbar include. The three-argument inflate passes
 * the default component to the deprecated overload, which calls inflateInternal. A click listener
 * and a title are protected fields with abstract setters, so the subclass decides how they reach
 * the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;

public abstract class OtherBinding
        extends ViewDataBinding {

    public final LinearLayout headerLayout, leftLayout, rightLayout, bottomLayout, footerLayout;
    public final ConstraintLayout bodyLayout;
    public final TextView footerText;
    public final ToolbarBinding toolbar;

    /**
     * The arguments are positional, and five of them are LinearLayouts, so a swapped order still
     * compiles but puts the wrong views in the fields.
     */
    protected OtherBinding(Object obj, View root, int vId, LinearLayout headerLayout, LinearLayout leftLayout, ConstraintLayout bodyLayout, LinearLayout rightLayout, LinearLayout bottomLayout, LinearLayout footerLayout, TextView footerText, ToolbarBinding toolbar) {
        super(obj, root, vId);

        this.headerLayout = headerLayout;
        this.leftLayout = leftLayout;
        this.bodyLayout = bodyLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public static OtherBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot) {
        return inflate(inflater, rootView, forAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherBinding inflate(LayoutInflater inflater, ViewGroup rootView, boolean forAttachToRoot, Object obj) {
        // forAttachToRoot decides whether the inflated other_fragment view is added to rootView.
        return inflateInternal(inflater, R.layout.other_fragment, rootView, forAttachToRoot, obj);
    }

    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * title starts null; this class does not copy it into any view.
     */
    protected String title;

    public abstract void setTitle(String title);
}
