/*
 * Shows one FansBean in a list row and passes row taps to a selector callback. The setters set
 * dirtyFlags bits: 0x1 for the bean, 0x2 for the selector, and 0x4 from invalidateAll.
 * executeBindings then copies the bean's texts into the views and picks three visibilities from
 * the bean's isLatter flag and its getNewConcerns() count. A bean with isLatter set hides the
 * inner rootLayout and shows latterView instead. The selector is read only when a tap arrives.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.fans.FansBean;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import app.listener.IndexedItemCallback;

public class FansItemBinding2 extends FansItemBinding implements PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The image and the detail layout are found by id and go into slots 7 and 8. Slots 0 to 6 come
     * from the layout's binding tags.
     */
    private static final SparseIntArray viewIdsWithIds;

    static {
        viewIdsWithIds = new SparseIntArray();
        viewIdsWithIds.put(R.id.imageIV, 7);
        viewIdsWithIds.put(R.id.detailLL, 8);
    }

    /**
     * The outermost layout from slot 0. The inherited rootLayout is the inner ConstraintLayout
     * from slot 1.
     */
    private final ConstraintLayout rootLayout6;
    private final View.OnClickListener clickCallback;
    private final TextView nameView;
    private final TextView mobileView;
    private final TextView latterView;

    private long dirtyFlags = -1L;

    public FansItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsWithIds));
    }

    @Override
    public void setFansSelector(IndexedItemCallback<FansBean> fansSelector) {
        this.fansSelector = fansSelector;
        synchronized (this) {
            // Only onItemClick reads the selector, so this bit triggers no view update in
            // executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setFans(FansBean fans) {
        this.fans = fans;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        FansBean fans = this.fans;
        IndexedItemCallback<FansBean> fansSelector = this.fansSelector;

        boolean JavaLangObjectNull = (fansSelector != null);
        if (JavaLangObjectNull) {
            fansSelector.onIndexedItem(R.id.constraint, fans);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs during this
            // pass triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FansBean fans = this.fans;

        int AndroidDatabindingCollectionDynamicDataBindingComponentNull128 = 0;
        int FansGetNewConcernsInt0128 = 0;
        int IntLatterVISIBLEViewGONE128 = 0;

        String FansGetCustomerName65 = null;
        String FansLatter66 = null;
        String FansGetNickname67 = null;
        String FansGetMobile68 = null;

        boolean FansIsLatter69 = false;
        int FansGetNewConcerns70 = 0;

        long FansNotNull = dirtyFlags & 0x5L;
        if (FansNotNull != 0) {
            boolean JavaLangObjectNull = fans != null;
            // With a null bean, isLatter stays false and the count stays 0, so the inner layout
            // and nameText are shown, latterView is hidden, and every text is null.
            if (JavaLangObjectNull) {
                FansGetCustomerName65 = fans.getCustomerName();

                FansLatter66 = fans.latter;

                FansIsLatter69 = fans.isLatter;

                FansGetNickname67 = fans.getNickName();

                FansGetMobile68 = fans.getMobile();

                FansGetNewConcerns70 = fans.getNewConcerns();

            }

            if (FansNotNull != 0) {
                if (FansIsLatter69) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // latterView is shown only for a latter entry.
            IntLatterVISIBLEViewGONE128 = FansIsLatter69 ? View.VISIBLE : View.GONE;

            // The inner rootLayout shows when isLatter is false. For example, isLatter true gives
            // GONE here and VISIBLE on latterView.
            boolean FansIsLatterFalseFansGetNewConcernsNotZero129 = !FansIsLatter69;

            // True when getNewConcerns() returns 0, and that case shows nameText. A count of 3
            // hides it.
            boolean FansGetNewConcernsNotZero130 = (FansGetNewConcerns70 == 0);

            if ((dirtyFlags & 0x5L) != 0) {
                if (FansIsLatterFalseFansGetNewConcernsNotZero129) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (FansGetNewConcernsNotZero130) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            AndroidDatabindingCollectionDynamicDataBindingComponentNull128 = FansIsLatterFalseFansGetNewConcernsNotZero129 ? View.VISIBLE : View.GONE;
            FansGetNewConcernsInt0128 = FansGetNewConcernsNotZero130 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener goes on the inner rootLayout, not on the outer rootLayout6, and
            // only on the invalidateAll pass, because clickCallback never changes.
            this.rootLayout.setOnClickListener(clickCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setVisibility(AndroidDatabindingCollectionDynamicDataBindingComponentNull128);
            TextViewBindings.setTextIfChanged(this.nameView, FansGetCustomerName65);
            TextViewBindings.setTextIfChanged(this.mobileView, FansGetMobile68);
            TextViewBindings.setTextIfChanged(this.latterView, FansLatter66);
            this.latterView.setVisibility(IntLatterVISIBLEViewGONE128);
            this.nameText.setVisibility(FansGetNewConcernsInt0128);
            // phoneText receives the nickname, while nameView and mobileView receive the customer
            // name and the mobile.
            TextViewBindings.setTextIfChanged(this.phoneText, FansGetNickname67);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x5 mask, so this single bit rebinds all texts, visibilities and
            // the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private FansItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the inner layout, the detail layout, the image and the two
        // TextViews from slots 2 and 3.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.mobileView = (TextView) bindings[5];
        this.mobileView.setTag(null);
        this.latterView = (TextView) bindings[6];
        this.latterView.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Taps on the inner layout reach onItemClick through this listener.
        this.clickCallback = new PositionClickListener(this, 1);
        // Runs last so that the first pass sees every field assigned.
        invalidateAll();
    }

}
