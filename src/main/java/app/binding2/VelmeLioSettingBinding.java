/*
 * Binds a VelmeLioBean printer settings object and a click handler onto a settings screen made of
 * clickable sections, text fields, a switch icon, an image and an included toolbar.
 * setClickHandler sets bit 0x2, setPrinter 0x4 and invalidateAll 0x8. executeBindings reads and
 * clears the bits, reattaches listeners for 0x2 or 0x8 and refreshes every printer-derived view
 * for 0x4 or 0x8. One PrintListenerWrapper is shared by all listening views, while the toolbar
 * gets the handler itself. The toolbar's right text is set only on full invalidation, and the
 * toolbar's own pending bindings run at the end of every pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextViewBindings;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import app.binding.ViewBinder;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class VelmeLioSettingBinding extends VelmeLioFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 slots: the root includes the toolbar into slot 22, and three list views found by id
        // fill slots 23 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{22},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listHeaderRV, 23);
        sViewsWithIds.put(R.id.listBodyRV, 24);
        sViewsWithIds.put(R.id.listBoldRV, 25);
    }

    private final ConstraintLayout mRoot;
    private final TextView wordSizeText;
    private final TextView headerText;
    private final TextView customHeaderText;
    private final TextView footerText;
    private final TextView footerCustomText;
    private final ImageView switchIcon;
    private final TextView deviceNameText;
    private final TextView paperSizeText;
    private final TextView paperRowText;

    /**
     * Created on the first pass that has a non-null handler and then reused, so every view keeps
     * one listener object whose target is swapped.
     */
    private PrintListenerWrapper listenerWrapper;

    // Bits of the bound values that still have to be applied to the views
    private long mDirtyFlags = -1;

    public VelmeLioSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 marks the handler; mask 0xa (handler or full invalidation) reattaches the
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPrinter(VelmeLioBean printer) {
        this.printer = printer;
        synchronized (this) {
            // Bit 0x4 marks a new printer; this setter registers no observer on the bean, so later
            // changes inside the same object show only after another setPrinter or invalidateAll.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one synchronized step keeps a change made during the pass for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isPrintAfterBillSaved = false;

        View.OnClickListener clickedListener = this.clickHandler;
        VelmeLioBean printer = this.printer;

        PrintListenerWrapper listener = null;

        int paperSize = 0;
        String deviceName = null;
        String iconPath = null;
        String header = null;
        String footer = null;
        String customHeader = null;

        String wordSize = null;
        String footerCustom = null;
        String paperSizePaper = null;
        String paperRow = null;
        int wordStickerVisibility = View.GONE;
        int footerVisibility = View.GONE;

        Drawable footerIcon = null;

        // With a null handler the wrapper is left alone and listener stays null, so the listeners
        // of the views below are cleared.
        if ((dirtyFlags & 0xaL) != 0L && clickedListener != null) {
            PrintListenerWrapper listenerWrapper = this.listenerWrapper;
            if (listenerWrapper == null) {
                listenerWrapper = new PrintListenerWrapper();
                this.listenerWrapper = listenerWrapper;
            }
            listener = listenerWrapper.wrap(clickedListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // With a null printer every string stays null, the flag stays false and paperSize
            // stays 0, so sectionOne and scanLayout end up GONE and the switch shows ic_close.
            if (printer != null) {
                customHeader = printer.headerCustom;
                paperRow = printer.getPaperRowString();
                header = printer.header;
                paperSizePaper = printer.getPaperSizeString();
                footerCustom = printer.footerCustom;
                iconPath = printer.imageUrl;
                wordSize = printer.getWordSizeString();
                paperSize = printer.paperSize;
                footer = printer.footer;
                isPrintAfterBillSaved = printer.isPrintAfterBillSaved;
                deviceName = printer.defaultDeviceName;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (isPrintAfterBillSaved) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            // paperSize is folded to a yes/no value: 3 becomes 1 and any other value 0, so e.g. 3
            // shows scanLayout and 2 hides it.
            if (paperSize == 3) {
                paperSize = 1;
            } else {
                paperSize = 0;
            }
            // The after-save flag both shows sectionOne and picks the ic_open or ic_close
            // drawable, which is looked up through the switch icon's context.
            footerVisibility = isPrintAfterBillSaved ? View.VISIBLE : View.GONE;
            if (isPrintAfterBillSaved) {
                footerIcon = AppCompatResources.getDrawable(this.switchIcon.getContext(), R.drawable.ic_open);
            } else {
                footerIcon = AppCompatResources.getDrawable(this.switchIcon.getContext(), R.drawable.ic_close);
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (paperSize != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            wordStickerVisibility = paperSize != 0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0L) {

            // All twelve views below get the same listener object, or null.
            this.sectionOne.setOnClickListener(listener);
            this.sectionTwo.setOnClickListener(listener);
            this.sectionThree.setOnClickListener(listener);
            this.sectionFour.setOnClickListener(listener);
            this.sectionFive.setOnClickListener(listener);
            this.iconView.setOnClickListener(listener);
            this.scanLayout.setOnClickListener(listener);
            this.statusLayout.setOnClickListener(listener);
            this.progressLayout.setOnClickListener(listener);
            this.emptyLayout.setOnClickListener(listener);
            this.footerLayout.setOnClickListener(listener);
            // The toolbar receives the handler itself, not the wrapper.
            this.toolbar.setClickHandler(clickedListener);
            this.bottomLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xc) != 0L) {

            this.sectionOne.setVisibility(footerVisibility);
            // The image path is handed to ViewBinder.loadImage on every printer or
            // full-invalidation pass, even when it has not changed.
            ViewBinder.loadImage(iconView, iconPath);
            TextViewBindings.setTextIfChanged(wordSizeText, wordSize);
            TextViewBindings.setTextIfChanged(headerText, header);
            TextViewBindings.setTextIfChanged(customHeaderText, customHeader);
            TextViewBindings.setTextIfChanged(footerText, footer);
            TextViewBindings.setTextIfChanged(footerCustomText, footerCustom);
            ImageViewBindingAdapter.setImageDrawable(this.switchIcon, footerIcon);
            TextViewBindings.setTextIfChanged(deviceNameText, deviceName);
            TextViewBindings.setTextIfChanged(paperSizeText, paperSizePaper);
            TextViewBindings.setTextIfChanged(paperRowText, paperRow);
            this.scanLayout.setVisibility(wordStickerVisibility);
        }
        // Only full invalidation sets this text, from the print_bluetooth_setting_title resource.
        if ((dirtyFlags & 8) != 0L) {
            this.toolbar.setRightText(getRoot().getResources().getString(R.string.print_bluetooth_setting_title));
        }

        // Runs the toolbar's own pending bindings after its handler and text were set above.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is this binding's bits or anything the toolbar still has to apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces the other bits; 0x8 passes the masks 0xa, 0xc and 8, so a
            // full pass follows.
            mDirtyFlags = 0x8;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private VelmeLioSettingBinding(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // The base constructor takes sixteen views and the toolbar binding in its own order; the
        // root and nine text or image views are kept in this class's fields below.
        super(bindingComponent, root, 1, (LinearLayout) bindings[3],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[11],
                (ImageView) bindings[21],
                (RecyclerView) bindings[24],
                (RecyclerView) bindings[25],
                (RecyclerView) bindings[23],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[20],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[1],
                (ToolbarBinding) bindings[22],
                (LinearLayout) bindings[9]);

        sectionOne.setTag(null);

        sectionTwo.setTag(null);
        sectionThree.setTag(null);
        sectionFour.setTag(null);
        sectionFive.setTag(null);
        iconView.setTag(null);

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        wordSizeText = (TextView) bindings[10];
        wordSizeText.setTag(null);
        headerText = (TextView) bindings[12];
        headerText.setTag(null);
        customHeaderText = (TextView) bindings[14];
        customHeaderText.setTag(null);
        footerText = (TextView) bindings[16];
        footerText.setTag(null);
        footerCustomText = (TextView) bindings[18];
        footerCustomText.setTag(null);
        switchIcon = (ImageView) bindings[2];
        switchIcon.setTag(null);
        deviceNameText = (TextView) bindings[4];
        deviceNameText.setTag(null);
        paperSizeText = (TextView) bindings[6];
        paperSizeText.setTag(null);
        paperRowText = (TextView) bindings[8];
        paperRowText.setTag(null);

        scanLayout.setTag(null);
        statusLayout.setTag(null);
        progressLayout.setTag(null);
        emptyLayout.setTag(null);
        footerLayout.setTag(null);

        // Links the toolbar binding to this one so its rebinds are coordinated with the parent.
        setContainedBinding(toolbar);
        bottomLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Gives views one fixed listener object whose target listener can be swapped by wrap.
     */
    public static class PrintListenerWrapper implements View.OnClickListener {

        private View.OnClickListener wrappedListener;

        public PrintListenerWrapper wrap(View.OnClickListener value) {
            wrappedListener = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.wrappedListener.onClick(view);
        }
    }
}
