/*
 * Binds one image-picker cell. The label decides whether the cell shows rootLayout, which carries
 * the add click, or shows the image with its delete icon. Three click targets are reported to an
 * IndexedItemCallback. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 is the label, 0x2 the callback and 0x4 a full invalidation, which
 * the constructor sets so the first pass wires the listeners and applies the label.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.welbelor.jdxs.R;
import app.binding.ViewBinder;
import app.listener.IndexedItemCallback;

/**
 * 图片显示的Item
 */
public
class ImagePickerItemBinding extends BaseImagePickerBinding
        implements PositionClickListener.OnItemClickListener {

    /**
     * No included layouts are bound into this cell.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding expression to their slots in the mapped bindings array:
     * cameraIV to slot 5 and itemTV to slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cameraIV, 5);
        sViewsWithIds.put(R.id.itemTV, 6);
    }

    /**
     * 删除按钮点击事件代理
     */
    private final View.OnClickListener deleteClickListener;

    /**
     * 添加按钮的事件代理
     */
    private final View.OnClickListener addClickListener;

    /**
     * 图片显示的点击事件
     */
    private final View.OnClickListener imageClickListener;

    /**
     * 待更新的标记位
     */
    private long dirtyFlags = -1L;

    /**
     * 根据布局的根View构造绑定对象
     *
     * @param bindingComponent ViewData使用的绑定查找对象
     * @param binding          View对象
     */
    public
    ImagePickerItemBinding(
            DataBindingComponent bindingComponent,
            View
                    binding) {
        // mapBindings walks the root and fills a 7-slot array from tagged views and the ids in
        // sViewsWithIds; the private constructor then hands those slots to the base class.
        this(
                bindingComponent,
                binding,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        binding,
                        7,
                        sIncludes,
                        sViewsWithIds));
    }

    /**
     * 设置图片点击事件的代理
     */
    @Override
    public
    void setCallback(IndexedItemCallback<String> callback) {
        // Only bit 0x2 is set, and no mask tested in executeBindings contains it, so a new
        // callback updates no view; onItemClick reads mCallback directly when a click happens.
        this.mCallback = callback;
        // The lock keeps this update from racing with executeBindings, which copies and clears the
        // same field.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * 设置要显示的图片
     */
    @Override
    public
    void setLabel(String label) {
        // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes the three visibilities
        // and reloads the image from this label.
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * 就是具体的某一个图片的代理点击事件
     */
    @Override
    public final
    void onItemClick(int sourceId, View clickView) {
        // sourceId is the id that matches a PositionClickListener built in the constructor: 1 for
        // the image, 2 for delete and 3 for add. Any other id falls through and does nothing.
        switch (sourceId) {
            /*
             * 点击图片的代理事件
             */
            case 1: {
                // The label and callback are read at click time, so the callback gets the current
                // label even before a rebind has run; a null callback drops the click.
                final String callbackLabel = mLabel;
                final IndexedItemCallback<String> callbackCallback = mCallback;

                boolean callbackCallbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    // Reports R.id.imageCL as the clicked target. The label may be null or empty
                    // here.
                    callbackCallback.onIndexedItem(R.id.imageCL, callbackLabel);

                }
                break;
            }
            /*
             * 删除按钮点击事件
             */
            case 2: {
                final String callbackLabel = mLabel;
                final IndexedItemCallback<String> callbackCallback = mCallback;

                boolean callbackCallbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.deleteIV, callbackLabel);

                }
                break;
            }
            /*
             * 点击增加按钮点击的事件
             */
            case 3: {
                final String callbackLabel = mLabel;
                final IndexedItemCallback<String> callbackCallback = mCallback;

                boolean callbackCallbackJavaLangObjectNull = (callbackCallback) != (null);
                if (callbackCallbackJavaLangObjectNull) {

                    callbackCallback.onIndexedItem(R.id.addCL, callbackLabel);

                }
                break;
            }
        }
    }

    /**
     * 属性的赋值与事件的绑定
     * 属性和事件的赋值是可以通过判断位来进行区分
     * - 显示属性的赋值
     * 1. 点击事件的代理
     * 2. 显示的隐藏或是显示
     */
    @Override
    protected
    void executeBindings() {
        // The pending bits are copied and cleared in one locked step. A setter that runs after the
        // clear sets its bit again and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults are applied only inside the 0x5 branches, so they never reach a view on
        // their own.
        int firstLayoutAndroidViewViewVISIBLEViewGONE = 0;
        int secondLayoutAndroidViewViewGONEViewVISIBLE = 0;
        int rootLayoutAndroidViewViewVISIBLERGONE = 0;
        boolean labelAndroidTextTextUtilsIsEmptyJavaLangCharSequenceLabelBoolean = false;

        String label = this.mLabel;

        // Runs when the label changed (0x1) or everything was invalidated (0x4).
        if (((dirtyFlags & 0x5L) != 0)) {
            labelAndroidTextTextUtilsIsEmptyJavaLangCharSequenceLabelBoolean = TextUtils.isEmpty(
                    label
            );
            if (((dirtyFlags & 0x5L) != 0)) {
                if (labelAndroidTextTextUtilsIsEmptyJavaLangCharSequenceLabelBoolean) {

                    dirtyFlags |= 0x10L;

                    dirtyFlags |= 0x40L;

                    dirtyFlags |= 0x100L;
                } else {

                    dirtyFlags |= 0x8L;

                    dirtyFlags |= 0x20L;

                    dirtyFlags |= 0x80L;
                }
            }
            // Uses the View constants 0 = VISIBLE, 4 = INVISIBLE and 8 = GONE. A null or "" label
            // gives rootLayout VISIBLE, secondLayout INVISIBLE and firstIcon GONE. Any non-empty
            // label, for example a path, gives rootLayout GONE with secondLayout and firstIcon
            // VISIBLE.
            if (labelAndroidTextTextUtilsIsEmptyJavaLangCharSequenceLabelBoolean) {
                rootLayoutAndroidViewViewVISIBLERGONE = 0;
                secondLayoutAndroidViewViewGONEViewVISIBLE = 4;
                firstLayoutAndroidViewViewVISIBLEViewGONE = 8;
            } else {
                rootLayoutAndroidViewViewVISIBLERGONE = 8;
                secondLayoutAndroidViewViewGONEViewVISIBLE = 0;
                firstLayoutAndroidViewViewVISIBLEViewGONE = 0;
            }
        }

        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if (((dirtyFlags & 0x4L) != 0)) {

            this.rootLayout.setOnClickListener(addClickListener);
            this.firstIcon.setOnClickListener(deleteClickListener);
            this.secondLayout.setOnClickListener(imageClickListener);
        }
        if (((dirtyFlags & 0x5L) != 0)) {
            this.rootLayout.setVisibility(rootLayoutAndroidViewViewVISIBLERGONE);

            this.firstIcon.setVisibility(firstLayoutAndroidViewViewVISIBLEViewGONE);

            this.secondLayout.setVisibility(secondLayoutAndroidViewViewGONEViewVISIBLE);

            // The image is reloaded into secondIcon whenever the label changes, including when the
            // label is empty.
            ViewBinder.loadImage(this.secondIcon, label);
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
            // This assigns the bit rather than OR-ing it, which discards other pending bits. Every
            // tested mask (0x5 and 0x4) contains 0x4, so a full pass still does all the work.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private
    ImagePickerItemBinding(DataBindingComponent bindingComponent, View
            binding, Object[] bindings) {
        // Each slot is cast to the view type the layout has at that position. A layout change that
        // moves a view to another slot makes these casts throw ClassCastException.
        super(
                bindingComponent,
                binding,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[6]
        );
        // Clears the view tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondLayout.setTag(null);
        this.secondIcon.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(binding);
        // These ids must match the cases in onItemClick. The listeners are attached in
        // executeBindings: delete to firstIcon, add to rootLayout and image to secondLayout.
        deleteClickListener = new PositionClickListener(this, 2);
        addClickListener = new PositionClickListener(this, 3);
        imageClickListener = new PositionClickListener(this, 1);
        // Called last, after the listener fields are assigned, so the first binding pass attaches
        // non-null listeners.
        invalidateAll();
    }
}
