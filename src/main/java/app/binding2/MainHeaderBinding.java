/*
 * Binds a main header to a user, a totals bean, a version string and a click listener. The avatar
 * and user name come from the user, today's amount and count from the totals, and the version goes
 * into the title text. One shared click forwarder is set on the sell, purchase, logout and about
 * layouts. Each setter sets its own bit (0x1 user, 0x2 totals, 0x4 listener, 0x8 version) and
 * requests a rebind. executeBindings takes these bits and updates only the matching view groups,
 * and 0x10 from invalidateAll selects all of them.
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
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;
import ui.binding.TextViewBindings;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.BillTotalBean;
import com.welbelor.jdxs.database.entity.UserEntity;

/**
 * Adds the header's title, user and today texts and the click wiring to the superclass fields.
 */
public class MainHeaderBinding extends MoreFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final TextView titleText;
    private final TextView userNameText;
    private final TextView todayAmountText;
    private final TextView todayCountText;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Created lazily and kept, so later listeners replace only the forwarder's target.
     */
    private ClickForwarder mClickForwarder;

    static {
        // There are no included layouts; storeIV and listRV have ids but no bound expressions, so
        // they take slots 10 and 11 of 12.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeIV, 10);
        sViewsWithIds.put(R.id.listRV, 11);
    }

    public MainHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array, which the private constructor casts into the
        // superclass and private fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MainHeaderBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.sellLayout.setTag(null);
        this.purchaseLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.userNameText = (TextView) bindings[6];
        this.userNameText.setTag(null);
        this.todayAmountText = (TextView) bindings[8];
        this.todayAmountText.setTag(null);
        this.todayCountText = (TextView) bindings[9];
        this.todayCountText.setTag(null);
        this.logoutLayout.setTag(null);
        this.aboutLayout.setTag(null);
        setRootTag(root);
        // Starts in the invalidate-all state, so the first pass fills every view group.
        invalidateAll();
    }

    /**
     * Unlike the other bindings here, the listener uses bit 0x4, because 0x1 and 0x2 belong to the
     * user and the totals.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The version string is shown in titleText.
     */
    @Override
    public void setVersion(String version) {
        this.version = version;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setTotals(BillTotalBean totals) {
        this.totals = totals;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Bit 0x1 refreshes both the avatar and the user name.
     */
    @Override
    public void setUser(UserEntity user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter called during the pass sets
        // a bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserEntity user = this.user;
        final BillTotalBean totals = this.totals;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final String version = this.version;
        ClickForwarder clickListener1 = null;
        String userHeadImage = null;
        String userUserName = null;
        String todayCount = null;
        String todayAmount = null;
        // dirty bits: 0x1 user, 0x2 totals, 0x4 click listener, 0x8 version, 0x10 invalidate all
        final boolean test6 = (dirtyFlags & 0x11L) != 0;
        // For example, after only setTotals, dirtyFlags is 0x2, so only test7 is true and only the
        // amount and count texts change.
        final boolean test7 = (dirtyFlags & 0x12L) != 0;
        final boolean test9 = (dirtyFlags & 0x14L) != 0;
        final boolean test5 = (dirtyFlags & 0x18L) != 0;

        // With a null user, the image path and the name stay null and are still applied below.
        if(test6 && user != null) {
            userHeadImage = user.getHeadImage();
            userUserName = user.getUserName();
        }
        // With null totals, both amount and count are set to null texts.
        if(test7 && totals != null) {
            todayCount = totals.todayCount;
            todayAmount = totals.todayAmount;
        }
        // A null listener leaves clickListener1 null, so the four layouts lose their click
        // listeners.
        if(test9 && clickListener != null) {
            clickListener1 = (mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder;
            clickListener1 = clickListener1.setListener(clickListener);
        }
        if(test9) {
            this.sellLayout.setOnClickListener(clickListener1);
            this.purchaseLayout.setOnClickListener(clickListener1);
            this.logoutLayout.setOnClickListener(clickListener1);
            this.aboutLayout.setOnClickListener(clickListener1);
        }
        if(test6) {
            // The image path, which may be null, is passed to ViewBinder, which loads the avatar.
            ViewBinder.loadWhiteHeader(this.avatarImage, userHeadImage);
            TextViewBindings.setTextIfChanged(this.userNameText, userUserName);
        }
        if(test5) {
            TextViewBindings.setTextIfChanged(this.titleText, version);
        }
        if(test7) {
            TextViewBindings.setTextIfChanged(this.todayAmountText, todayAmount);
            TextViewBindings.setTextIfChanged(this.todayCountText, todayCount);
        }
    }

    /**
     * There is no child binding, so only this binding's flags decide the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x10, which every test mask includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * setListener returns null for a null listener, so views get null instead of a forwarder with
     * no target.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
