/*
 * Binds a ConfigBean, a checked flag and an item callback onto one settings-row layout. Each
 * setter stores its value, ORs a bit into dirtyFlags under the instance lock, notifies its
 * property id and requests a rebind. executeBindings later swaps the flags for zero and refreshes
 * only the views whose bits are set: bit 1 is checked, 2 is config, 4 is the listener and 8 is a
 * full invalidation, which the constructor triggers once. Clicks on the row go through a
 * PositionClickListener into onItemClick, which reads the current config and listener at click
 * time.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.system.ConfigBean;

import ui.binding.TextViewBindings;
import app.binding.ViewBinder;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.click.PositionClickListener;
public class ConfigItemBinding extends ConfigSwitchBinding implements PositionClickListener.OnItemClickListener {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps view ids that carry no binding tag to their slot in the mapBindings array; the static
	 * block fills it with descriptionTV at slot 9.
	 */
	private static final SparseIntArray viewsWithIds;

	/**
	 * Created once in the constructor with source id 1 and attached to the row on full
	 * invalidation; it routes clicks back to onItemClick.
	 */
	private final View.OnClickListener clickListener;

	private final ConstraintLayout contentLayout;
	private final TextView titleTV;
	private final TextView valueTV;

	/**
	 * Pending-change bits, guarded by synchronized(this); they start with every bit set, but the
	 * constructor's invalidateAll replaces them with 8 before the first binding pass.
	 */
	private long dirtyFlags = -1L;

	public ConfigItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Collects the 10 views of the layout, the tagged views plus descriptionTV through
		// viewsWithIds, into an array that the private constructor unpacks.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}

	@Override
	public void setListener(IndexedItemCallback<ConfigBean> listener) {
		this.listener = listener;
		synchronized (this) 
		{
			// executeBindings never tests bit 4, because onItemClick reads the listener when a
			// click arrives; the bit only marks the binding as pending.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		synchronized (this) 
		{
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(63);
		super.requestRebind();
	}

	@Override
	public void setConfig(ConfigBean config) {
		this.config = config;
		synchronized (this) 
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(84);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {

		// Both fields are read at click time, so the latest setConfig and setListener values are
		// used; sourceId and view are ignored, and with no listener the click does nothing. The
		// callback gets R.id.constraint as its index together with the config, which may be null.
		ConfigBean config = this.config;
		IndexedItemCallback<ConfigBean> listener = this.listener;
		boolean listenerJavaLangObjectNull = listener != null;
		if (listenerJavaLangObjectNull) 
		{
			listener.onIndexedItem(R.id.constraint, config);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) 
		{
			// Copies and clears the flags under the lock, so a setter called during this pass
			// marks a fresh rebind instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		boolean checked = this.checked;
		ConfigBean config = this.config;
		int iconVisibility = 0;
		// Mask 9 is checked (1) or full invalidation (8): a checked row shows the icon (VISIBLE,
		// 0) and an unchecked one hides it (GONE, 8).
		if ((dirtyFlags & 9L) != 0L) 
		{
			if ((dirtyFlags & 9L) != 0L) 
			{
				dirtyFlags |= checked ? 524288L : 262144L;
			}
			if (!checked) 
			{
				iconVisibility = 8;
			}
			else 
			{
				iconVisibility = 0;
			}
		}
		String comment = null;
		String title = null;
		String value = null;
		String name = null;
		boolean isFirst = false;
		boolean isCommentEmpty = false;
		boolean isImage = false;
		int rootVisibility = 0;
		int titleVisibility = 0;
		int imageVisibility = 0;
		int valueVisibility = 0;
		// Mask 10 is config (2) or full invalidation (8), and every config-derived value is
		// computed here. With a null config all values keep their defaults of null strings and
		// false flags, so the row renders as a plain, non-image, non-first, non-last row with its
		// comment hidden.
		if ((dirtyFlags & 10L) != 0L) 
		{
			boolean isTitle = false;
			String valueType = null;
			if (config != null) 
			{
				comment = config.getComment();
				title = config.title;
				isTitle = config.isTitle;
				value = config.getValue();
				name = config.getName();
				valueType = config.getValueType();
				isFirst = config.isFirst;
			}
			if ((dirtyFlags & 10L) != 0L) 
			{
				if (isTitle) 
				{
					dirtyFlags |= 512L;
					dirtyFlags |= 2048L;
				}
				else 
				{
					dirtyFlags |= 256L;
					dirtyFlags |= 1024L;
				}
			}
			if ((dirtyFlags & 10L) != 0L) 
			{
				if (isFirst) 
				{
					dirtyFlags |= 32768L;
				}
				else 
				{
					dirtyFlags |= 16384L;
				}
			}
			isCommentEmpty = TextUtils.isEmpty(comment);
			// Title rows show titleText and hide root, ordinary rows do the opposite, so exactly
			// one of the two is VISIBLE (0) and the other GONE (8).
			titleVisibility = isTitle ? 0 : 8;
			rootVisibility = isTitle ? 8 : 0;
			// Only the exact string "image" counts, and calling equals on the literal keeps a null
			// valueType from throwing.
			isImage = "image".equals(valueType);
			if ((dirtyFlags & 10L) != 0L) 
			{
				if (isCommentEmpty) 
				{
					dirtyFlags |= 8388608L;
				}
				else 
				{
					dirtyFlags |= 4194304L;
				}
			}
			if ((dirtyFlags & 10L) != 0L) 
			{
				if (isImage) 
				{
					dirtyFlags |= 128L;
					dirtyFlags |= 8192L;
					dirtyFlags |= 131072L;
				}
				else 
				{
					dirtyFlags |= 64L;
					dirtyFlags |= 4096L;
					dirtyFlags |= 65536L;
				}
			}
			// Image values show switchLayout and hide valueText; every other value type hides
			// switchLayout and shows the value text.
			imageVisibility = isImage ? 0 : 8;
			valueVisibility = isImage ? 8 : 0;
		}
		String imageUrl = null;
		// For image rows the value itself is passed to ViewBinder.loadImage for the arrow icon;
		// other rows pass an empty string.
		if ((dirtyFlags & 10L) != 0L) 
		{
			if (isImage) 
			{
				imageUrl = value;
			}
			else 
			{
				imageUrl = "";
			}
		}
		Drawable middleBackground = null;
		// Bit 16384 is set above only when the config pass ran and the row is not first, so this
		// drawable is loaded only when it will be used. Example: isLast true gives
		// shape_white_line_bottom, isLast false gives shape_white_line_middle.
		if ((dirtyFlags & 16384L) != 0L) 
		{
			boolean isLast = false;
			if (config != null) 
			{
				isLast = config.isLast;
			}
			if ((dirtyFlags & 16384L) != 0L)
			{
				if (isLast)
				{
					dirtyFlags |= 32L;
				}
				else
				{
					dirtyFlags |= 16L;
				}
			}
			Context contextRoot = this.root.getContext();
			int middle;
			if (isLast)
			{
				middle = R.drawable.shape_white_line_bottom;
			}
			else
			{
				middle = R.drawable.shape_white_line_middle;
			}
			middleBackground = AppCompatResources.getDrawable(contextRoot, middle);
		}
		// The comment line is hidden when there is no comment, except for image values.
		boolean hideComment = false;
		// Bit 8388608 was set above only for an empty comment, so this branch runs only in that
		// case.
		if ((dirtyFlags & 8388608L) != 0L) 
		{
			hideComment = !isImage;
		}
		Drawable background = null;
		int commentVisibility = 0;
		if ((dirtyFlags & 10L) != 0L) 
		{
			// First rows use the top-line drawable; all others reuse middleBackground from the
			// block above.
			if (isFirst) 
			{
				background = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.shape_white_line_top);
			}
			else 
			{
				background = middleBackground;
			}
			// A non-empty comment keeps the comment view visible. Worked cases: empty comment with
			// valueType "text" gives hideComment true and commentVisibility 8; empty comment with
			// "image" gives 0; any non-empty comment gives 0.
			if (!isCommentEmpty) 
			{
				hideComment = false;
			}
			if ((dirtyFlags & 10L) != 0L) 
			{
				if (hideComment) 
				{
					dirtyFlags |= 2097152L;
				}
				else 
				{
					dirtyFlags |= 1048576L;
				}
			}
			commentVisibility = hideComment ? 8 : 0;
		}
		// All config-driven views are written in one block, so a config change updates background,
		// visibilities and texts together; titleTV shows the name and valueTV shows the comment.
		if ((dirtyFlags & 10L) != 0L) 
		{
			ViewBindingAdapter.setBackground(this.root, background);
			this.root.setVisibility(rootVisibility);
			this.switchLayout.setVisibility(imageVisibility);
			ViewBinder.loadImage(this.arrowIcon, imageUrl);
			TextViewBindings.setTextIfChanged(this.titleTV, name);
			TextViewBindings.setTextIfChanged(this.valueTV, comment);
			this.valueTV.setVisibility(commentVisibility);
			TextViewBindings.setTextIfChanged(this.titleText, title);
			this.titleText.setVisibility(titleVisibility);
			TextViewBindings.setTextIfChanged(this.valueText, value);
			this.valueText.setVisibility(valueVisibility);
		}
		if ((dirtyFlags & 8L) != 0L) 
		{
			// The click listener is final, so it is attached only on full invalidation (bit 8).
			this.root.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 9L) != 0L) 
		{
			this.icon.setVisibility(iconVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) 
		{
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Replaces rather than ORs the flags: bit 8 alone satisfies the 9, 10 and 8 masks,
				// so every view is refreshed.
				this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.descriptionTV, 9);
	}

	private ConfigItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
		// Slots 0 to 8 come from binding tags and slot 9 from descriptionTV; localFieldCount 0
		// means no observable fields are tracked.
		super(bindingComponent, root, 0
			,(ConstraintLayout) objects[2]
			,(LinearLayout) objects[9]
			,(ImageView) objects[8]
			,(ConstraintLayout) objects[6]
			,(ImageView) objects[7]
			,(TextView) objects[1]
			,(TextView) objects[5]
		);
		// Clears the binding tags that mapBindings used to find the views, then tags the root view
		// with this binding.
		this.root.setTag(null);
		this.icon.setTag(null);
		this.switchLayout.setTag(null);
		this.arrowIcon.setTag(null);
		this.contentLayout = (ConstraintLayout) objects[0];
		this.contentLayout.setTag(null);
		this.titleTV = (TextView) objects[3];
		this.titleTV.setTag(null);
		this.valueTV = (TextView) objects[4];
		this.valueTV.setTag(null);
		this.titleText.setTag(null);
		this.valueText.setTag(null);
		setRootTag(root);
		this.clickListener = new PositionClickListener(this, 1);
		// Runs last, after every view and the click listener are assigned, so the first pass can
		// use them all.
		invalidateAll();
	}
}
