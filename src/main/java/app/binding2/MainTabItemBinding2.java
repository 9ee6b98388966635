/*
 * Binds one main tab to a row with an icon and a title. The icon and the title color follow the
 * tab's selected state, and a tap on the row goes to a consumer. Each setter stores a value, sets
 * its dirty bit, notifies observers of the property and requests a rebind. executeBindings then
 * snapshots and clears the bits, picks the selected or default icon and the theme or normal text
 * color, and pushes them along with the name. The click listener is attached only on a full rebind
 * and reads the tab and the holder when the row is tapped.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.main.MainTabItem;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;
import app.ui.click.PositionClickListener;
import app.listener.ValueConsumer;
public class MainTabItemBinding2 extends MainTabItemBinding implements PositionClickListener.OnItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // 1 = tab item, 2 = tab item holder, 4 = full rebind
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public MainTabItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MainTabItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTabItemHolder(ValueConsumer<MainTabItem> TabItemHolder) {
        // Only bit 2 is set here, and executeBindings never tests it, because onItemClick reads
        // the holder when the row is tapped.
        this.tabItemHolder = TabItemHolder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTabItem(MainTabItem TabItem) {
        this.tabItem = TabItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }


    private final View.OnClickListener callback;

    @Override
    public final void onItemClick(int id, View view) {
        ValueConsumer<MainTabItem> itemHolder = MainTabItemBinding2.this.tabItemHolder;
        MainTabItem item = MainTabItemBinding2.this.tabItem;
        if (itemHolder != null) {
            itemHolder.accept(item);
        }
    }

    @Override
    protected void executeBindings() {
        int selectedItemIcon;
        int defaultItemIcon;
        String title;
        int titleColor;
        boolean isSelected;
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // sets a bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainTabItem item = MainTabItemBinding2.this.tabItem;
        // Mask 5 is the tab bit 1 plus the full-rebind bit 4. Bit 2 on its own, from a new holder,
        // skips every view update.
        long dirtyFlagsv5 = dirtyFlags & 5L;
        if (dirtyFlagsv5 != 0) {
            if (item != null) {
                isSelected = item.isSelected();
                title = item.getName();
            } else {
                title = null;
                // With no tab, the row binds as unselected with a null title.
                isSelected = false;
            }
            if (dirtyFlagsv5 != 0) {
                // Bits 8 to 64 exist only in this local copy and choose the icon below: bit 16
                // selects the selected image and bit 8 the default one.
                if (isSelected) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // The color is resolved through the title view: the theme color for a selected tab,
            // the normal text color otherwise.
            titleColor = getColorFromResource(this.titleView, isSelected ? R.color.app_theme : R.color.text_normal);
        } else {
            title = null;
            isSelected = false;
            titleColor = 0;
        }
        // Example: a selected tab sets bits 16 and 64, so selectedItemIcon comes from
        // getImageSelectedUrl, defaultItemIcon stays 0, and imageResId below takes the selected
        // icon. An unselected tab sets bit 8 and the reverse happens. A null tab yields icon 0.
        if ((16 & dirtyFlags) == 0 || item == null) {
            selectedItemIcon = 0;
        } else {
            selectedItemIcon = item.getImageSelectedUrl();
        }
        if ((dirtyFlags & 8) == 0 || item == null) {
            defaultItemIcon = 0;
        } else {
            defaultItemIcon = item.getImageUrl();
        }
        long dirtyFlagsv3 = dirtyFlags & 5L;
        int imageResId = 0;
        if (dirtyFlagsv3 != 0) {
            imageResId = isSelected ? selectedItemIcon : defaultItemIcon;
        }
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
        // Image, text and color are pushed together only when the tab bit or the full-rebind bit
        // is set, so a change of click holder leaves the views as they are.
        if (dirtyFlagsv3 != 0) {
            ViewBinder.setImageResourceId(this.iconView, imageResId);
            TextViewBindings.setTextIfChanged(this.titleView, title);
            this.titleView.setTextColor(titleColor);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
