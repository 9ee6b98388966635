/*
 * Abstract data binding base that holds a name text, an icon and a content container for a row
 * showing a SkuEntity. The constructor passes localFieldCount to ViewDataBinding and stores the
 * three views, and subclasses supply the setters for the callback, shown flag and sku.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener.IndexedItemCallback;
import com.welbelor.jdxs.database.entity.bill.SkuEntity;

public abstract class SkuItemBinding9 extends ViewDataBinding {

	public final LinearLayout contentLL;

	public final ImageView iconIV;

	public final TextView nameTV;

	/**
	 * Protected so the concrete subclass can read what its setters store.
	 */
	protected IndexedItemCallback<SkuEntity> callback;

	protected boolean shown;

	protected SkuEntity sku;

	protected SkuItemBinding9(Object bindingComponent, View root, int localFieldCount
			, TextView nameTV
			, ImageView iconIV
			, LinearLayout contentLL
	) {
		super(bindingComponent, root, localFieldCount);
		this.nameTV = nameTV;
		this.iconIV = iconIV;
		this.contentLL = contentLL;
	}

	public abstract void setCallback(IndexedItemCallback<SkuEntity> callback);

	public abstract void setShown(boolean shown);

	public abstract void setSku(SkuEntity sku);
}
