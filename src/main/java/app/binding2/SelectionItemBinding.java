/*
 * Binds toolbar-style state onto a layout with back, menu and search icons and title, subtitle and
 * right-hand texts. setClickListener marks bit 8, and setTitle stores its argument in hint and
 * marks bit 16. executeBindings also reads title, logoDrawable, subtitle and iconDrawable, tied to
 * bits 1, 2, 4 and 32 through its masks, while invalidateAll sets bit 64, which every mask
 * includes. Empty title or subtitle texts and null drawables make the matching view GONE.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.ImageViewBindingAdapter;
public class SelectionItemBinding extends ToolbarTitleBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Every view in the layout carries a binding tag, so no id map or includes are needed.
	 */
	private static final SparseIntArray viewsWithIds = null;

	private ClickWrapper clickWrapper;

	private long dirtyFlags = -1L;

	public SelectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Seven tagged views, slot 0 being the Toolbar root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) 
		{
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		// The argument is stored in hint, which executeBindings writes to rightText under mask 80
		// (16 or 64).
		this.hint = title;
		synchronized (this) 
		{
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(141);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		int rightTextVISIBLEVISIBLE = 0;
		int menuIconGONEVISIBLE = 0;
		ClickWrapper handler1;
		long dirtyFlags;
		synchronized (this) 
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String title = this.title;
		Drawable logoDrawable = this.logoDrawable;
		String subtitle = this.subtitle;
		View.OnClickListener clickListener = this.clickListener;
		String rightText = this.hint;
		Drawable iconDrawable = this.iconDrawable;
		int titleTextGONECTTextVISIBLE = 0;
		int titleVISIBLETextViewBindingsnull = 0;
		// Mask 65 is bit 1 or full invalidation (64): a null or empty title hides titleText (8),
		// any other shows it (0).
		if ((dirtyFlags & 65L) != 0L) 
		{
			boolean booleanIsEmptyTitle = TextUtils.isEmpty(title);
			if ((dirtyFlags & 65L) != 0L) 
			{
				if (booleanIsEmptyTitle) 
				{
					dirtyFlags |= 16384L;
				}
				else 
				{
					dirtyFlags |= 8192L;
				}
			}
			if (booleanIsEmptyTitle) 
			{
				titleVISIBLETextViewBindingsnull = 8;
			}
			else 
			{
				titleVISIBLETextViewBindingsnull = 0;
			}
		}
		// Mask 66: the menu icon is VISIBLE only when logoDrawable is non-null, otherwise GONE.
		if ((dirtyFlags & 66L) != 0L) 
		{
			boolean logoDrawableNull = logoDrawable == null;
			if ((dirtyFlags & 66L) != 0L) {
				if (logoDrawableNull) 
				{
					dirtyFlags |= 256L;
				}
				else 
				{
					dirtyFlags |= 128L;
				}
			}
			if (logoDrawableNull) 
			{
				menuIconGONEVISIBLE = 8;
			}
			else 
			{
				menuIconGONEVISIBLE = 0;
			}
		}
		// Mask 68: the subtitle view is GONE when subtitle is null or empty; "" gives 8 and
		// "Draft" gives 0.
		if ((dirtyFlags & 68L) != 0L) 
		{
			boolean booleanIsEmptyCt = TextUtils.isEmpty(subtitle);
			if ((dirtyFlags & 68L) != 0L) {
				if (booleanIsEmptyCt) 
				{
					dirtyFlags |= 1024L;
				}
				else 
				{
					dirtyFlags |= 512L;
				}
			}
			if (booleanIsEmptyCt) 
			{
				titleTextGONECTTextVISIBLE = 8;
			}
			else 
			{
				titleTextGONECTTextVISIBLE = 0;
			}
		}
		// Mask 72 is the listener (8) or full invalidation; without either bit handler1 stays null
		// but is never applied.
		if ((dirtyFlags & 72L) != 0L) 
		{
			if (clickListener != null) 
			{
				ClickWrapper handler2 = this.clickWrapper;
				if (handler2 == null) 
				{
					handler2 = new ClickWrapper();
					this.clickWrapper = handler2;
				}
				handler1 = handler2.bind(clickListener);
			}
			else 
			{
				handler1 = null;
			}
		}
		else 
		{
			handler1 = null;
		}
		// Mask 96: the search icon is VISIBLE only when iconDrawable is non-null.
		if ((dirtyFlags & 96L) != 0L) 
		{
			boolean iconDrawableNull = iconDrawable == null;
			if ((dirtyFlags & 96L)!= 0L) 
			{
				if (iconDrawableNull) 
				{
					dirtyFlags |= 4096L;
				}
				else 
				{
					dirtyFlags |= 2048L;
				}
			}
			boolean c46c2;
			if (iconDrawableNull) 
			{
				c46c2 = false;
			}
			else {
				c46c2 = true;
			}
			if (c46c2) 
			{
				rightTextVISIBLEVISIBLE = 0;
			}
			else 
			{
				rightTextVISIBLEVISIBLE = 8;
			}
		}
		// One wrapper serves all five views; the listener receives the tapped View to tell them
		// apart.
		if ((dirtyFlags & 72L) != 0L) 
		{
			this.backIcon.setOnClickListener(handler1);
			this.menuIcon.setOnClickListener(handler1);
			this.searchIcon.setOnClickListener(handler1);
			this.titleText.setOnClickListener(handler1);
			this.subtitleText.setOnClickListener(handler1);
		}
		if ((dirtyFlags & 66L) != 0L) 
		{
			// Drawable and visibility are applied together, so a null logo both clears the image
			// and hides the icon.
			ImageViewBindingAdapter.setImageDrawable(this.menuIcon, logoDrawable);
			this.menuIcon.setVisibility(menuIconGONEVISIBLE);
		}
		if ((dirtyFlags & 96L) != 0L) 
		{
			ImageViewBindingAdapter.setImageDrawable(this.searchIcon, iconDrawable);
			this.searchIcon.setVisibility(rightTextVISIBLEVISIBLE);
		}
		if ((dirtyFlags & 65L) != 0L) 
		{
			this.titleText.setVisibility(titleVISIBLETextViewBindingsnull);
			this.titleText.setText(title);
		}
		if ((dirtyFlags & 68L) != 0L) 
		{
			this.subtitleText.setVisibility(titleTextGONECTTextVISIBLE);
			this.subtitleText.setText(subtitle);
		}
		if ((dirtyFlags & 80L) != 0L) 
		{
			// Only the text is set; rightText visibility stays as laid out.
			this.rightText.setText(rightText);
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
				// Bit 64 is part of every mask in executeBindings, so this refreshes all views.
				this.dirtyFlags = 64L;
		}
		requestRebind();
	}

	private SelectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
		// localFieldCount 0; the Toolbar at slot 0 is the layout root.
		super(bindingComponent, root, 0
			,(ImageView) objects[1]
			,(ImageView) objects[3]
			,(ImageView) objects[4]
			,(TextView) objects[6]
			,(TextView) objects[5]
			,(TextView) objects[2]
			,(Toolbar) objects[0]
		);
		this.backIcon.setTag(null);
		this.menuIcon.setTag(null);
		this.searchIcon.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.rightText.setTag(null);
		this.toolbarView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// Forwards clicks to the currently bound listener so one instance can be reused across rebinds.
	public static class ClickWrapper implements View.OnClickListener
	{
		private View.OnClickListener listener;

		public ClickWrapper bind(View.OnClickListener listener)
		{
			this.listener = listener;
			// Returning null for a null listener lets the caller clear view handlers with the same
			// call.
			return listener == null ? null : this;
		}

		@Override
		public void onClick(View view) 
		{
			// Only views given the wrapper by bind, which needs a non-null listener, can reach
			// this.
			this.listener.onClick(view);
		}
	}
}
