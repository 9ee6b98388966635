/*
 * Binds one delivery trace row from a DeliveryProcessTraceBean. It shows the time, station and
 * remark text, and uses the bean's type to pick the state icon, the icon's visibility, and the
 * visibility of the line text and the detail layout. setTrace stores the bean and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, then rebinds
 * every view if either bit is set. A null bean is treated as type 0 with null text.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.delivery.process.DeliveryProcessTraceBean;
import ui.binding.TextViewBindings;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class DeliveryTraceItemBinding extends DeliveryTraceBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout noteConstraint;
    private final ImageView stateIcon;
    private final TextView lineText;
    private final LinearLayout detailLayout;
    private final TextView acceptStationText;
    private final TextView remarkText;
    
    static {
        // lineLL and noteLL have no expressions. Slots 7 and 8 only route these views to the
        // superclass constructor.
        sViewsWithIds.put(R.id.lineLL, 7);
        sViewsWithIds.put(R.id.noteLL, 8);
    }
    
    public DeliveryTraceItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // There are nine slots: 0 to 6 hold tagged views, and 7 and 8 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    private DeliveryTraceItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1], (LinearLayout)array[7], (LinearLayout)array[8]);
        this.traceText.setTag(null);
        this.noteConstraint = (ConstraintLayout)array[0];
        this.noteConstraint.setTag(null);
        this.stateIcon = (ImageView)array[2];
        this.stateIcon.setTag(null);
        this.lineText = (TextView)array[3];
        this.lineText.setTag(null);
        this.detailLayout = (LinearLayout)array[4];
        this.detailLayout.setTag(null);
        this.acceptStationText = (TextView)array[5];
        this.acceptStationText.setTag(null);
        this.remarkText = (TextView)array[6];
        this.remarkText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DeliveryProcessTraceBean self = this.mTrace;
        // Starts true so that types 0 and 1 keep the point icon. Only the other types switch to
        // the car drawable below.
        boolean usePointIcon = true;
        boolean typeZero = false;
        // Mask 0x3 covers bit 1 (setTrace) and bit 2 (invalidateAll), so either one redraws the
        // whole row.
        final long selfDirty = dirtyFlags & 0x3L;
        String makeTime;
        String acceptStation;
        String remark;
        boolean typeOne;
        int lineVisibility;
        int detailVisibility;
        int iconVisibility;
        if (selfDirty != 0L) {
            int type;
            if (self != null) {
                makeTime = self.makeTime();
                type = self.type;
                acceptStation = self.acceptStation;
                remark = self.remark;
            }
            else {
                remark = null;
                makeTime = null;
                type = 0;
                acceptStation = null;
            }
            typeOne = type == 1;
            final boolean typeThree = type == 3;
            final boolean isTypeZero = type == 0;
            if (selfDirty != 0L) {
                // These higher bits go only into the local copy. Every mask tested below uses 0x3,
                // so they do not change which views are bound.
                dirtyFlags |= typeOne ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (typeThree) {
                    dirtyFlags = dirtyFlags | 8L | 512L;
                }
                else {
                    dirtyFlags = dirtyFlags | 4L | 256L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= isTypeZero ? 128L : 64L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Type 1 hides the detail layout. Type 3 hides
            // the icon and shows the line text, and every other type does the reverse.
            detailVisibility = typeOne ? 8 : 0;
            iconVisibility = typeThree ? 8 : 0;
            lineVisibility = typeThree ? 0 : 8;
            typeZero = isTypeZero;
        }
        else {
            remark = null;
            makeTime = null;
            iconVisibility = 0;
            lineVisibility = 0;
            detailVisibility = 0;
            acceptStation = null;
            typeOne = false;
        }
        final long drawableDirty = dirtyFlags & 0x3L;
        Drawable loadDrawable;
        if (drawableDirty != 0L) {
            // types 0 and 1 show the point icon, the others the car
            if (!typeZero) {
                usePointIcon = typeOne;
            }
            if (drawableDirty != 0L) {
                dirtyFlags |= usePointIcon ? 32L : 16L;
            }
            Context context;
            int drawableId;
            // For example, type 0 or 1 loads ic_point. Type 2 loads ic_delivery_car and keeps the
            // icon visible. Type 3 also loads the car drawable, but the icon is hidden.
            if (usePointIcon) {
                context = this.stateIcon.getContext();
                drawableId = R.drawable.ic_point;
            }
            else {
                context = this.stateIcon.getContext();
                drawableId = R.drawable.ic_delivery_car;
            }
            // The drawable is resolved with the icon's own context, so resources resolve as they
            // would for that view.
            loadDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        else {
            loadDrawable = null;
        }
        // All seven views are written together because every value comes from the same bean.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindings.setTextIfChanged(this.traceText, makeTime);
            ImageViewBindingAdapter.setImageDrawable(this.stateIcon, loadDrawable);
            this.stateIcon.setVisibility(iconVisibility);
            this.lineText.setVisibility(lineVisibility);
            this.detailLayout.setVisibility(detailVisibility);
            TextViewBindings.setTextIfChanged(this.acceptStationText, acceptStation);
            TextViewBindings.setTextIfChanged(this.remarkText, remark);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 0x3 mask, so a full invalidation rebinds from whatever mTrace
            // holds, including null.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setTrace(final DeliveryProcessTraceBean self) {
        this.mTrace = self;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(148);
        super.requestRebind();
    }
}
