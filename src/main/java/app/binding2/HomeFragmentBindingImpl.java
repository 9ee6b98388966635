/*
 * Binds the home screen layout: a MotionLayout root holding header, banner, menu, card, panel and
 * action areas plus several text views. Setters store titles, focus values, a store name, two
 * active flags and a click listener; each marks its own dirty bit and requests a rebind.
 * executeBindings reads and clears those bits under the instance lock and updates only the views
 * tied to changed values. Text views get their strings, the two active flags choose arrow
 * drawables and text colours, and one shared click wrapper is installed on fourteen views. There
 * are no included layouts, so no child bindings are flushed or checked.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no layout includes; the views at slots 22 to 33 are only looked up by id and
        // carry no binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welbelor.jdxs.R.id.line, 22);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.swipeLayout, 23);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.listRV, 24);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.toastRV, 25);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.imageBG, 26);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.imageIV, 27);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.imageBGTV, 28);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.subTopViewLL, 29);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.subTopLL, 30);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.priceIV, 31);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filterProductTV, 32);
        sViewsWithIds.put(com.welbelor.jdxs.R.id.filterProductIV, 33);
    }

    /**
     * Bits: 0x1 statusTitle, 0x2 priceTitle, 0x4 statusActive, 0x8 focusTotal, 0x10 focusLast,
     * 0x20 clickListener, 0x40 orderActive, 0x80 orderTitle, 0x200 storeName, 0x400 full
     * invalidation. The -1 start value is replaced by 0x400 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings fills a 34-slot array: slots 0 to 21 hold the bound views whose tags the
        // constructor clears, and the rest come from the id table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrderActive(boolean orderActive) {
        this.orderActive = orderActive;
        // This uses the same lock that executeBindings holds while it reads and clears the bits,
        // so no set bit is lost.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        // requestRebind only schedules executeBindings, so setting several properties in a row
        // costs one pass.
        super.requestRebind();
    }

    @Override
    public void setStatusActive(boolean statusActive) {
        this.statusActive = statusActive;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFocusLast(@Nullable String focusLast) {
        this.focusLast = focusLast;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setOrderTitle(@Nullable String orderTitle) {
        this.orderTitle = orderTitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setStatusTitle(@Nullable String statusTitle) {
        this.statusTitle = statusTitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setPriceTitle(@Nullable String priceTitle) {
        this.priceTitle = priceTitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
    }

    @Override
    public void setStoreName(@Nullable String storeName) {
        this.storeName = storeName;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setFocusTotal(@Nullable String focusTotal) {
        this.focusTotal = focusTotal;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock; bits set by setters while the views are being
        // updated stay in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bind Data
        String statusTitle = this.statusTitle;
        String priceTitle = this.priceTitle;
        boolean statusActive = this.statusActive;
        String focusTotal = this.focusTotal;
        String focusLast = this.focusLast;
        View.OnClickListener CLICK_LISTENER = this.clickListener;
        boolean orderActive = this.orderActive;
        String orderTitle = this.orderTitle;
        String storeName = this.storeName;
        Drawable cardIconDrawable;
        int panelTextColor;
        // statusActive chooses between the blue arrow with app_theme text and the grey arrow with
        // text colour for cardIcon and panelText.
        if ((dirtyFlags & 0x404L) != 0) {
            if (statusActive) {
                dirtyFlags |= 0x4000L | 0x40000L;
            } else {
                dirtyFlags |= 0x2000L | 0x20000L;
            }
            // The drawable is loaded through cardIcon's context and the colour through
            // panelText's, and both only when statusActive changed or a full invalidation is
            // pending.
            Context context = cardIcon.getContext();
            cardIconDrawable = statusActive ? AppCompatResources.getDrawable(context, com.welbelor.jdxs.R.drawable.ic_arrow_blue)
                    : AppCompatResources.getDrawable(context, com.welbelor.jdxs.R.drawable.ic_arrow_grey);
            panelTextColor = getColorFromResource(panelText, statusActive ? com.welbelor.jdxs.R.color.app_theme : com.welbelor.jdxs.R.color.text);
        } else {
            // These defaults are never applied, because the matching view updates below use the
            // same 0x404 mask.
            cardIconDrawable = null;
            panelTextColor = 0;
        }
        ProductClickListener clickWrapper;
        // With a null listener clickWrapper stays null, and every view below has its click
        // listener removed; a non-null listener retargets the one cached wrapper, which is created
        // on first use.
        if ((dirtyFlags & 0x420L) != 0 && CLICK_LISTENER != null) {
            ProductClickListener wrapper = mClickWrapper;
            if (wrapper == null) {
                wrapper = new ProductClickListener();
                mClickWrapper = wrapper;
            }
            clickWrapper = wrapper.setListener(CLICK_LISTENER);
        } else {
            clickWrapper = null;
        }
        int cardTextColor;
        Drawable badgeIconDrawable;
        // orderActive applies the same choice to badgeIcon and cardText.
        if ((dirtyFlags & 0x440L) != 0) {
            if (orderActive) {
                dirtyFlags |= 0x1000L | 0x10000L;
            } else {
                dirtyFlags |= 0x800L | 0x8000L;
            }
            cardTextColor = getColorFromResource(cardText, orderActive ? com.welbelor.jdxs.R.color.app_theme : com.welbelor.jdxs.R.color.text);
            Context context = badgeIcon.getContext();
            badgeIconDrawable = orderActive ? AppCompatResources.getDrawable(context, com.welbelor.jdxs.R.drawable.ic_arrow_blue)
                    : AppCompatResources.getDrawable(context, com.welbelor.jdxs.R.drawable.ic_arrow_grey);
        } else {
            badgeIconDrawable = null;
            cardTextColor = 0;
        }
        // All fourteen views forward to one listener, which receives the clicked view as its
        // argument.
        if ((dirtyFlags & 0x420L) != 0) {
            this.bannerLayout.setOnClickListener(clickWrapper);
            this.rootLayout.setOnClickListener(clickWrapper);
            this.nameView.setOnClickListener(clickWrapper);
            this.codeView.setOnClickListener(clickWrapper);
            this.menuLayout.setOnClickListener(clickWrapper);
            this.menuIcon.setOnClickListener(clickWrapper);
            this.arrowIcon.setOnClickListener(clickWrapper);
            this.cardLayout.setOnClickListener(clickWrapper);
            this.panelLayout.setOnClickListener(clickWrapper);
            this.emptyText.setOnClickListener(clickWrapper);
            this.actionLayout.setOnClickListener(clickWrapper);
            this.scrollView.setOnClickListener(clickWrapper);
            this.summaryText.setOnClickListener(clickWrapper);
            this.countText.setOnClickListener(clickWrapper);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The 0x410 mask means focusLast changed or a full invalidation is pending; for
            // example, setFocusLast sets 0x10 and the next pass rewrites only codeView's text.
            TextViewBindingAdapter.setText(this.codeView, focusLast);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.menuText, priceTitle);
        }
        // cardText gets its colour here and its text from orderTitle below; the two are driven by
        // separate dirty bits.
        if ((dirtyFlags & 0x440L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, badgeIconDrawable);
            this.cardText.setTextColor(cardTextColor);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.cardText, orderTitle);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardIcon, cardIconDrawable);
            this.panelText.setTextColor(panelTextColor);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // statusTitle supplies panelText's text, while its colour was set from statusActive
            // above.
            TextViewBindingAdapter.setText(this.panelText, statusTitle);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // storeName (bit 0x200) drives emptyText's text.
            TextViewBindingAdapter.setText(this.emptyText, storeName);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // focusTotal (bit 0x8) drives countText's text.
            TextViewBindingAdapter.setText(this.countText, focusTotal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits matter here, because it holds no child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: every mask in executeBindings contains 0x400,
                // so the next pass rebinds every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    private HomeFragmentBindingImpl(
            @androidx.annotation.NonNull DataBindingComponent bindingComponent,
             @androidx.annotation.NonNull View view, Object[] bindings) {
        // The 0 means no observable local fields; each slot is cast to the type the superclass
        // expects, with slot 0 as the MotionLayout root.
        super(bindingComponent, view, 0
                 , (LinearLayout) bindings[12]
                 , (ImageView) bindings[33]
                 , (LinearLayout) bindings[21]
                 , (TextView) bindings[32]
                 , (ConstraintLayout) bindings[3]
                 , (TextView) bindings[26]
                 , (TextView) bindings[28]
                 , (ImageView) bindings[27]
                 , (TextView) bindings[10]
                 , (TextView) bindings[11]
                 , (View) bindings[22]
                 , (RecyclerView) bindings[24]
                 , (MotionLayout) bindings[0]
                 , (ImageView) bindings[31]
                 , (LinearLayout) bindings[19]
                 , (TextView) bindings[20]
                 , (ImageView) bindings[7]
                 , (ImageView) bindings[6]
                 , (ImageView) bindings[15]
                 , (LinearLayout) bindings[13]
                 , (TextView) bindings[14]
                 , (ImageView) bindings[18]
                 , (LinearLayout) bindings[16]
                 , (TextView) bindings[17]
                 , (LinearLayout) bindings[30]
                 , (RelativeLayout) bindings[29]
                 , (SwipeRefreshLayout) bindings[23]
                 , (TextView) bindings[5]
                 , (LinearLayout) bindings[1]
                 , (RecyclerView) bindings[25]
                 , (NestedScrollView) bindings[2]
                 , (LinearLayout) bindings[4]
                 , (TextView) bindings[8]
                 , (TextView) bindings[9]
                );
        // The tags that mapBindings used to find bound views are cleared once the views are
        // stored.
        this.headerLayout.setTag(null);
        this.bannerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.motionLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.menuText.setTag(null);
        this.menuIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.cardLayout.setTag(null);
        this.cardText.setTag(null);
        this.cardIcon.setTag(null);
        this.panelLayout.setTag(null);
        this.panelText.setTag(null);
        this.emptyText.setTag(null);
        this.actionLayout.setTag(null);
        this.scrollView.setTag(null);
        this.bottomLayout.setTag(null);
        this.summaryText.setTag(null);
        this.countText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        // invalidateAll runs after every field is set, so the first pass finds all views in place.
        invalidateAll();
    }
    /**
     * A reusable click forwarder: setListener retargets it and returns null for a null target, so
     * the result can also clear a view's listener.
     */
    public static class ProductClickListener implements android.view.View.OnClickListener {
            private android.view.View.OnClickListener listener;
            public ProductClickListener setListener(android.view.View.OnClickListener listener) {
                this.listener = listener;
                return (listener == null) ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.listener.onClick(arg0);
            }
    }
    // Instance Fields
    private ProductClickListener mClickWrapper;
}
