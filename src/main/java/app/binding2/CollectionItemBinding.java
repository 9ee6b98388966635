/*
 * Binds a collection summary. The root layout shows only while loading. A wxPay row and an aLiPay
 * row each show only when their amount text is non-empty, and the aLiPayHint view shows only when
 * both amounts are. An icon forwards clicks to a handler through a reused delegate. Setters set
 * bit 1 (loading), 2 (click handler) or 4 (collection) under the lock and request a rebind, and
 * invalidateAll sets bit 8. executeBindings takes and clears the bits and applies only the groups
 * whose masks match.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.collection.CollectionBean;

import ui.binding.TextViewBindings;

public class CollectionItemBinding extends CollectionFragmentBinding {

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCollection(CollectionBean collectionBean) {
        this.collection = collectionBean;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        View.OnClickListener clickHandler = this.clickHandler;
        CollectionBean collection = this.collection;
        // Mask 9 is the loading bit plus the full-refresh bit. Example: loading true gives
        // rootLayout 0 (View.VISIBLE), and false gives 8 (View.GONE).
        long loadingDirty = flags & 9L;
        int loadingVisibility;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                flags |= loading ? 2048L : 1024L;
            }
            if (!loading) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }
        String aLiPayMoney = null;
        ClickDelegate delegate;
        // Mask 0xa is the handler bit plus the full-refresh bit. A null handler leaves delegate
        // null, which removes the icon's listener below.
        if ((flags & 0xaL) != 0L && clickHandler != null) {
            ClickDelegate clickDelegate = this.clickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                this.clickDelegate = clickDelegate;
            }
            delegate = clickDelegate.setListener(clickHandler);
        } else {
            delegate = null;
        }
        long collectionDirty = flags & 0xcL;
        boolean aLiPayEmpty;
        String wxPayMoney;
        int wxPayVisibility;
        int aLiPayVisibility;
        boolean hasWxPay;
        // TextUtils.isEmpty treats null and "" alike, so a null collection hides both rows.
        // Example: wxPayMoney "12.5" with aLiPayMoney null gives wxPayVisibility 0 and
        // aLiPayVisibility 8.
        if (collectionDirty != 0L) {
            if (collection != null) {
                aLiPayMoney = collection.aLiPayMoney;
                wxPayMoney = collection.wxPayMoney;
            } else {
                wxPayMoney = null;
            }
            aLiPayEmpty = TextUtils.isEmpty(aLiPayMoney);
            boolean wxPayEmpty = TextUtils.isEmpty(wxPayMoney);
            if (collectionDirty != 0L) {
                flags |= aLiPayEmpty ? 128L : 64L;
            }
            if ((flags & 0xcL) != 0L) {
                flags |= wxPayEmpty ? 32L : 16L;
            }
            aLiPayVisibility = aLiPayEmpty ? 8 : 0;
            hasWxPay = !wxPayEmpty;
            wxPayVisibility = wxPayEmpty ? 8 : 0;
            // Records in bit 0x2000 that a wxPay amount exists; the combined check below reads
            // that bit.
            if ((flags & 0xcL) != 0L) {
                if (hasWxPay) {
                    flags |= 0x2000L;
                } else {
                    flags |= 0x1000L;
                }
            }
        } else {
            aLiPayMoney = null;
            wxPayMoney = null;
            wxPayVisibility = 0;
            aLiPayVisibility = 0;
            aLiPayEmpty = false;
            hasWxPay = false;
        }
        // true only when both payment amounts are present
        boolean hasBoth;
        // The result is reached in two steps. First, hasBoth takes "aLiPay amount present" only
        // when bit 0x2000 is set. Then it is forced false when hasWxPay is false. Example: amounts
        // "5" and "3" give separator visibility 0, and either one empty gives 8.
        if ((flags & 0x2000L) != 0L) {
            hasBoth = !aLiPayEmpty;
        } else {
            hasBoth = false;
        }
        long bothDirty = flags & 0xcL;
        int separatorVisibility;
        if (bothDirty != 0L) {
            if (!hasWxPay) {
                hasBoth = false;
            }
            if (bothDirty != 0L) {
                flags |= hasBoth ? 512L : 256L;
            }
            if (!hasBoth) {
                separatorVisibility = 8;
            } else {
                separatorVisibility = 0;
            }
        } else {
            separatorVisibility = 0;
        }
        if ((9L & flags) != 0L) {
            this.rootLayout.setVisibility(loadingVisibility);
        }
        if ((flags & 0xcL) != 0L) {
            this.wxPayLayout.setVisibility(wxPayVisibility);
            TextViewBindings.setTextIfChanged(this.wxPayValue, wxPayMoney);
            // The aLiPayHint view takes the combined visibility, while aLiPayLayout follows only
            // the aLiPay amount.
            this.aLiPayHint.setVisibility(separatorVisibility);
            this.aLiPayLayout.setVisibility(aLiPayVisibility);
            TextViewBindings.setTextIfChanged(this.aLiPayValue, aLiPayMoney);
        }
        // The hints depend only on string resources, so they are built only on a full refresh.
        // Each is the payment name, then the collection text, a space and the price symbol, read
        // from that view's own resources.
        if ((8L & flags) != 0L) {
            this.wxPayHint.setHint(this.wxPayHint.getResources().getString(R.string.weixin)
                    + this.wxPayHint.getResources().getString(R.string.collection) + " "
                    + this.wxPayHint.getResources().getString(R.string.price_symbol));
            this.aLiPayHintTV.setHint(this.aLiPayHintTV.getResources().getString(R.string.a_li_pay)
                    + this.aLiPayHintTV.getResources().getString(R.string.collection) + " "
                    + this.aLiPayHintTV.getResources().getString(R.string.price_symbol));
        }
        if ((flags & 0xaL) != 0L) {
            this.iconView.setOnClickListener(delegate);
        }
    }

    /**
     * Forwards clicks to the handler last given. One instance per binding is reused across handler
     * changes.
     */
    public static class ClickDelegate implements View.OnClickListener {

        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }

        /**
         * A null handler returns null, so the icon is then given no listener and its clicks are
         * cleared.
         */
        public ClickDelegate setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies inside every mask that executeBindings checks (9, 0xa, 0xc and 8), so this
            // one assignment refreshes all views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private CollectionItemBinding.ClickDelegate clickDelegate;
    private long dirtyFlags = -1;
    /**
     * The root and detailLayout are held only so their tags can be cleared; no pass updates them.
     */
    private final RelativeLayout rootLayout3;
    private final LinearLayout detailLayout;
    private final TextView aLiPayHint;
    private final TextView aLiPayHintTV;
    private final LinearLayout aLiPayLayout;
    private final TextView aLiPayValue;
    private final TextView wxPayHint;
    private final TextView wxPayValue;
    private final LinearLayout wxPayLayout;


    public CollectionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps eleven slots: 0 is the root, 1 to 8 are the detail, wxPay and aLiPay views, 9 is
        // the icon and 10 is the loading layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private CollectionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base binding receives only rootLayout and iconView; the other views are kept in this
        // class's own fields.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[10], (ImageView) objArr[9]);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (RelativeLayout) objArr[0];
        this.rootLayout3.setTag(null);
        this.detailLayout = (LinearLayout) objArr[1];
        this.detailLayout.setTag(null);
        this.wxPayHint = (TextView) objArr[3];
        this.wxPayHint.setTag(null);
        this.wxPayLayout = (LinearLayout) objArr[2];
        this.wxPayLayout.setTag(null);
        this.wxPayValue = (TextView) objArr[4];
        this.wxPayValue.setTag(null);
        this.aLiPayHint = (TextView) objArr[5];
        this.aLiPayHint.setTag(null);
        this.aLiPayHintTV = (TextView) objArr[7];
        this.aLiPayHintTV.setTag(null);
        this.aLiPayLayout = (LinearLayout) objArr[6];
        this.aLiPayLayout.setTag(null);
        this.aLiPayValue = (TextView) objArr[8];
        this.aLiPayValue.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
