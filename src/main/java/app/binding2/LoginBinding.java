/*
 * Binds a login form from a UserEntity and a click handler. The user's password goes to searchEdit
 * and the name goes to passwordEdit. isVisiblePassword picks the eye icon and searchEdit's input
 * type, and isRemember picks the checkbox drawable on imageView. setClickHandler marks 0x1,
 * setUser marks 0x2 and invalidateAll marks 0x4; FeatureFlags.flagOne is read only on a 0x4 pass,
 * to show or hide mboundView1. Clicks on six views go through one cached DelegatingClickListener
 * that forwards to the current handler.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.common.view.SupEditText;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.res.FeatureFlags;

import ui.binding.TextViewBindings;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class LoginBinding extends LoginFragmentBinding {
	// views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
	// variables
	private long mDirtyFlags = -1L;
	// listeners
    private DelegatingClickListener mCallbackCache;

	/**
	 * Constructor
	 * @param bindingComponent bindingComponent
	 * @param root root
	 */
	public LoginBinding(DataBindingComponent bindingComponent, View root) {
		// The array has sixteen slots: 0 to 10 are bound views, and 11 to 15 are the id-only views
		// in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (ImageView) bindings[5]
			, (TextView) bindings[9]
			, (TextView) bindings[8]
			, (ImageView) bindings[11]
			, (SupEditText) bindings[4]
			, (LinearLayout) bindings[15]
            , (TextView) bindings[10]
			, (LinearLayout) bindings[6]
			, (ImageView) bindings[7]
			, (TextView) bindings[13]
			, (TextView) bindings[12]
			, (LinearLayout) bindings[14]
            , (SupEditText) bindings[2]
        );
		this.iconView.setTag(null);
		this.logoView.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
		this.searchEdit.setTag(null);
		this.hintView.setTag(null);
		this.layout.setTag(null);
		this.imageView.setTag(null);
		this.passwordEdit.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void setClickHandler(View.OnClickListener arg) {
		this.clickHandler = arg;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	@Override
	public void setUser(UserEntity arg) {
		this.user = arg;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// -- initialize variables
		View.OnClickListener clickHandler = this.clickHandler;
		UserEntity user = this.user;
		boolean flagOne = false;
		String passwordEditValue = null;
		int searchEditInputType = 0;
		Drawable drawableImageViewDrawableStart = null;
		String userName = null;
		Drawable drawableLogoViewDrawableStart = null;
		boolean visiblePassword = false;
		boolean remember = false;
		int mboundView1Visibility = 0;
		View.OnClickListener clickHandlerDelegatingClickListenerWrapper = null;
		// -- update variables
		if ((dirtyFlags & 0x4L) != 0) {
			flagOne = FeatureFlags.flagOne;
			if ((dirtyFlags & 0x4L) != 0) {
				if (flagOne) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			mboundView1Visibility = flagOne ? View.VISIBLE : View.GONE;
		}
		// When clickHandler is null, the wrapper stays null and all six views get
		// setOnClickListener(null), which removes their listeners.
		if ((dirtyFlags & 0x5L) != 0) {
			if (clickHandler != null) {
				DelegatingClickListener loginFragmentClickHandlerDelegatingClickLis = mCallbackCache;
				if (loginFragmentClickHandlerDelegatingClickLis == null) {
					loginFragmentClickHandlerDelegatingClickLis = new DelegatingClickListener();
					mCallbackCache = loginFragmentClickHandlerDelegatingClickLis;
				}
				// wrap stores the handler in the cached instance and returns that instance, so all
				// six views share one object that always points at the latest handler.
				clickHandlerDelegatingClickListenerWrapper = loginFragmentClickHandlerDelegatingClickLis.wrap(clickHandler);
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// Without a user, the texts stay null and both booleans stay false. That gives the
			// ic_eye_enable icon, the hidden-password input type and the empty box.
			if (user != null) {
				passwordEditValue = user.getPassword();
				userName = user.getName();
				visiblePassword = user.isVisiblePassword();
				remember = user.isRemember();
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (visiblePassword) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x200L;
				}
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (remember) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			drawableLogoViewDrawableStart = visiblePassword
				? AppCompatResources.getDrawable(logoView.getContext(), R.drawable.ic_eye)
				: AppCompatResources.getDrawable(logoView.getContext(), R.drawable.ic_eye_enable);
			// visible password or hidden password text input type
			searchEditInputType = visiblePassword ? 0x91 : 0x81;
			drawableImageViewDrawableStart = remember
				? AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_selected)
				: AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_select_box);
		}
		// -- bindings
		if ((dirtyFlags & 0x5L) != 0) {
		  	// The same wrapper instance, or null, goes to all six views in one step, so they
		  	// always share one handler.
		  	this.iconView.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		  	this.logoView.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		  	this.titleView.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		  	this.subtitleView.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		  	this.hintView.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		  	this.layout.setOnClickListener(clickHandlerDelegatingClickListenerWrapper);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.logoView, drawableLogoViewDrawableStart
			);
			// searchEdit receives the password text, and passwordEdit below receives the user
			// name.
			TextViewBindings.setTextIfChanged(this.searchEdit, passwordEditValue);
			ImageViewBindingAdapter.setImageDrawable(this.imageView, drawableImageViewDrawableStart
			);
			TextViewBindings.setTextIfChanged(this.passwordEdit, userName);
			// The input type is applied after the text, on every 0x6 pass where the build SDK
			// value is at least 3.
			if (getBuildSdkInt() >= 3) {
				this.searchEdit.setInputType(searchEditInputType);
			}
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Because 0x4 is set only by invalidateAll, this visibility is refreshed only on full
			// passes.
			this.mboundView1.setVisibility(mboundView1Visibility);
		}
	}

	/**
	 * Forwards each click to the listener held in delegate. wrap returns null for a null delegate,
	 * and the binding calls it only with a non-null handler, so an installed wrapper always has a
	 * delegate.
	 */
	public static class DelegatingClickListener implements View.OnClickListener {
		private View.OnClickListener delegate;

		public DelegatingClickListener wrap(View.OnClickListener delegate) {
			this.delegate = delegate;
			return delegate == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			delegate.onClick(arg0);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Only this binding's own flags count, because it has no included bindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The flags are replaced rather than ORed; all three masks include 0x4, so pending
				// bits are still covered.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 11 to 15. They are passed to the base class as views but get no
        // bindings here.
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.subtitle, 13);
        sViewsWithIds.put(R.id.user_name, 14);
        sViewsWithIds.put(R.id.passwordLL, 15);
    }
}
