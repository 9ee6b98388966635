/*
 * Binds one logistics row to a LogisticsBean. It shows the express number two-way through
 * nameInput, the company name, a bag text built from mode, and copy text and icon styled by
 * editable. Each setter sets its own dirty bit under the lock (logistics 0x1, editable 0x2,
 * callback 0x4, mode 0x8) and requests a rebind. invalidateAll sets 0x10, and executeBindings
 * tests each view group against its own bit combined with 0x10. Four PositionClickListener ids are
 * routed by onItemClick to the IndexedItemCallback together with the bean that is current at click
 * time.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextViewBindings;
import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.logistics.LogisticsBean;
import app.listener.IndexedItemCallback;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public
class LogisticsItemBinding
extends BaseLogisticsBinding
implements PositionClickListener.OnItemClickListener {

    /**
     * No included layouts are bound into this row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the slots for views that have ids but no binding expression: line1 at slot 9 and
     * row1LL at slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.row1LL, 10);
    }

    /**
     * The reverse half of the express-number binding. It copies nameInput's text into expressNo of
     * whatever bean is set when the text changes; with no bean, the text is dropped. It is
     * attached only on a full invalidation (0x10).
     */
    private
    InverseBindingListener expressNoListener
    =
    new InverseBindingListener() {
        @Override
        public
        void onChange() {
            String expressNo = TextViewBindings.getTextString(nameInput);
            LogisticsBean logistics = LogisticsItemBinding.this.mLogistics;
            if (logistics != null) {
                logistics.expressNo = expressNo;
            }
        }
    };


    /**
     * bagCountTV, copyTV and expressCompanyTV are kept in this class rather than the base class;
     * they come from mapped slots 1, 3 and 8.
     */
    private final TextView bagCountTV;


    private final TextView copyTV;


    private final TextView expressCompanyTV;


    /**
     * The four click listeners get the ids 3, 1, 4 and 2 in the constructor, and each id has a
     * case in onItemClick.
     */
    private final View.OnClickListener scanClickListener;


    private final View.OnClickListener copyClickListener;


    private final View.OnClickListener row3ClickListener;


    private final View.OnClickListener copyTextClickListener;


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;


    public
    LogisticsItemBinding(
            DataBindingComponent bindingComponent,
            View
                    root
    ) {
        // mapBindings fills an 11-slot array from the row's root view.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    public
    void setCallback(IndexedItemCallback<LogisticsBean> callback) {
        // Bit 0x4 is in no tested mask, so no view is updated; onItemClick reads mCallback
        // directly when a click happens.
        this.mCallback = callback;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public
    void setMode(int mode) {
        // Bit 0x8 falls inside the 0x18 mask, so the next pass rebuilds the bag-count text.
        this.mMode = mode;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public
    void setEditable(boolean editable) {
        // Bit 0x2 falls inside the 0x12 mask, so the next pass recolours copyTV and swaps the copy
        // icon.
        this.mEditable = editable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public
    void setLogistics(LogisticsBean logistics) {
        // Bit 0x1 falls inside the 0x11 mask, so the next pass refreshes the company name and the
        // express number.
        this.mLogistics = logistics;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final
    void onItemClick(int sourceId, View clickView) {
        // Source ids come from the constructor: 1 is iconView, 2 is copyTV, 3 is arrowView and 4
        // is rightLayout. Any other id does nothing.
        switch (sourceId) {
            // Cases 2 and 1 both report R.id.copyIV, so the callback receives the same id whether
            // the copy text or the copy icon was clicked.
            case 2: {
                final LogisticsBean callbackLogistics = mLogistics;
                final IndexedItemCallback<LogisticsBean>
                        callbackCallback =
                        mCallback;

                boolean
                        callbackCallbackJavaLangObjectNull =
                        (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback
                            .onIndexedItem(
                                    R.id.copyIV,
                                    callbackLogistics
                            );

                }
                break;
            }
            // A click on rightLayout is reported as R.id.row3LL, with the current bean, which may
            // be null.
            case 4: {
                final LogisticsBean callbackLogistics = mLogistics;
                final IndexedItemCallback<LogisticsBean>
                        callbackCallback =
                        mCallback;

                boolean
                        callbackCallbackJavaLangObjectNull =
                        (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback
                            .onIndexedItem(
                                    com.welbelor.jdxs.R.id.row3LL,
                                    callbackLogistics
                            );

                }
                break;
            }
            case 1: {
                final LogisticsBean callbackLogistics = mLogistics;
                final IndexedItemCallback<LogisticsBean>
                        callbackCallback =
                        mCallback;

                boolean
                        callbackCallbackJavaLangObjectNull =
                        (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback
                            .onIndexedItem(
                                    R.id.copyIV,
                                    callbackLogistics
                            );

                }
                break;
            }
            // A click on arrowView is reported as R.id.scanIV.
            case 3: {
                final LogisticsBean callbackLogistics = mLogistics;
                final IndexedItemCallback<LogisticsBean>
                        callbackCallback =
                        mCallback;

                boolean
                        callbackCallbackJavaLangObjectNull =
                        (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback
                            .onIndexedItem(
                                    com.welbelor.jdxs.R.id.scanIV,
                                    callbackLogistics
                            );

                }
                break;
            }
        }
    }

    @Override
    protected
    void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a setter that runs during
        // this pass queues a new pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String expressNo = null;

        Drawable iconViewAndroidDrawableDrawableNull = null;
        int copyTVAndroidColorCyanRRusResourcesIntRAppThemeBooleanCopyTVAndroidColorGraAndroidColorCyanIntRColorTextHintInt = 0;
        String bagCountTVJavaLangStringNull = null;
        String expressCompanyTVJavaLangStringNull = null;

        final LogisticsBean logistics = this.mLogistics;
        final boolean editable = this.mEditable;
        final int mode = this.mMode;

        // With a null bean, both strings stay null, and the company and express-number views are
        // then set to null text.
        if (((dirtyFlags & 0x11L) != 0)) {
            if (logistics != null) {

                expressNo = logistics.expressNo;
                expressCompanyTVJavaLangStringNull = logistics.expressCompanyName;

            }
        }
        // When editable is true, copyTV gets the app_theme colour and iconView gets ic_copy_blue.
        // When it is false, they get text_hint and ic_copy_grey. The drawable is resolved with
        // iconView's context.
        if (((dirtyFlags & 0x12L) != 0)) {

            if (((dirtyFlags & 0x12L) != 0)) {
                if (editable) {

                    dirtyFlags |= 0x40L;

                    dirtyFlags |= 0x100L;
                } else {

                    dirtyFlags |= 0x20L;

                    dirtyFlags |= 0x80L;
                }
            }
            if (editable) {
                copyTVAndroidColorCyanRRusResourcesIntRAppThemeBooleanCopyTVAndroidColorGraAndroidColorCyanIntRColorTextHintInt = getColorFromResource(copyTV, com.welbelor.jdxs.R.color.app_theme);
                iconViewAndroidDrawableDrawableNull = AppCompatResources.getDrawable(
                        iconView.getContext(),
                        com.welbelor.jdxs.R.drawable.ic_copy_blue
                );
            } else {
                copyTVAndroidColorCyanRRusResourcesIntRAppThemeBooleanCopyTVAndroidColorGraAndroidColorCyanIntRColorTextHintInt = getColorFromResource(copyTV, com.welbelor.jdxs.R.color.text_hint);
                iconViewAndroidDrawableDrawableNull = AppCompatResources.getDrawable(
                        iconView.getContext(),
                        com.welbelor.jdxs.R.drawable.ic_copy_grey
                );
            }
        }
        // The bag text is the bag string resource with mode appended in decimal by string
        // concatenation; mode 3 appends "3", and mode 0 appends "0".
        if (((dirtyFlags & 0x18L) != 0)) {
            bagCountTVJavaLangStringNull = bagCountTV.getResources().getString(com.welbelor.jdxs.R.string.bag);

            bagCountTVJavaLangStringNull = bagCountTVJavaLangStringNull + mode;
        }

        // Click listeners and the text watcher are attached only on a full invalidation. They read
        // the bean and callback when they fire, so they do not need rebinding when those change.
        if (((dirtyFlags & 0x10L) != 0)) {

            this.iconView.setOnClickListener(copyClickListener);
            this.copyTV.setOnClickListener(copyTextClickListener);
            // Only the inverse listener is supplied, so typing in nameInput writes the text back
            // to the bean.
            TextViewBindings.bindTextWatcher(this.nameInput,
                    null,
                    null,
                    null,
                    expressNoListener);
            this.rightLayout.setOnClickListener(row3ClickListener);
            this.arrowView.setOnClickListener(scanClickListener);
        }
        // Applies the icon and colour computed under the same mask above, so both values are
        // always set before use.
        if (((dirtyFlags & 0x12L) != 0)) {

            ImageViewBindingAdapter.setImageDrawable(iconView, iconViewAndroidDrawableDrawableNull);
            this.copyTV.setTextColor(copyTVAndroidColorCyanRRusResourcesIntRAppThemeBooleanCopyTVAndroidColorGraAndroidColorCyanIntRColorTextHintInt);
        }
        if (((dirtyFlags & 0x18L) != 0)) {

            TextViewBindings.setTextIfChanged(
                    this.bagCountTV,
                    bagCountTVJavaLangStringNull
            );
        }
        // Pushes the bean's company name and express number into their views; the express number
        // goes into the same EditText that the inverse listener reads.
        if (((dirtyFlags & 0x11L) != 0)) {

            TextViewBindings.setTextIfChanged(
                    this.expressCompanyTV,
                    expressCompanyTVJavaLangStringNull
            );
            TextViewBindings.setTextIfChanged(
                    this.nameInput,
                    expressNo
            );
        }
    }

    @Override
    public
    boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the callback bit that executeBindings does
            // not act on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public
    void invalidateAll() {
        synchronized (this) {
            // This assigns the bit, which drops other pending bits. Every tested mask (0x11, 0x12,
            // 0x18 and 0x10) contains 0x10, so a full pass still redoes all the work.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private
    LogisticsItemBinding(
            DataBindingComponent bindingComponent,
            View
                    root,
            Object[] bindings
    ) {
        // The base class receives slots 0, 2, 9, 5, 10, 4, 7 and 6, in that order. The casts must
        // match the layout's view types at those slots.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[2],
                (android.view.View) bindings[9],

                (android.widget.EditText) bindings[5],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[4],

                (android.widget.LinearLayout) bindings[7],

                (android.widget.ImageView) bindings[6]

        );

        this.rootLayout.setTag(null);

        this.iconView.setTag(null);

        // These three views are taken from their slots here and cleared of their mapping tags like
        // the rest.
        this.bagCountTV = (android.widget.TextView) bindings[1];
        this.bagCountTV.setTag(null);

        this.copyTV = (android.widget.TextView) bindings[3];
        this.copyTV.setTag(null);

        this.expressCompanyTV = (android.widget.TextView) bindings[8];
        this.expressCompanyTV.setTag(null);

        this.nameInput.setTag(null);

        this.leftLayout.setTag(null);

        this.rightLayout.setTag(null);

        this.arrowView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Each id here must match a case in onItemClick. In executeBindings, scan goes on
        // arrowView, copy on iconView, row3 on rightLayout and copyText on copyTV.
        scanClickListener
                =
                new PositionClickListener(this, 3);
        copyClickListener
                =
                new PositionClickListener(this, 1);
        row3ClickListener
                =
                new PositionClickListener(this, 4);
        copyTextClickListener
                =
                new PositionClickListener(this, 2);
        // Called after every listener field is assigned, so the first pass attaches non-null
        // listeners and fills every view.
        invalidateAll();
    }
}
