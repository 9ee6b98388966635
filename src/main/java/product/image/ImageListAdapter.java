/*
 * Lists image paths for an image picker, in which an empty string marks the add slot at the end of
 * the list. Every row sends its taps to handleItemAction, which starts the add flow, deletes an
 * image, or opens ImageActivity for the tapped path.
 */
package product.image;

import android.content.Context;
import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.image.ImageActivity;

import app.listener.IndexedItemCallback;

import app.util.FileUtils;

import app.binding2.BaseImagePickerBinding;

import app.ui.BindingListAdapter;

public class ImageListAdapter extends BindingListAdapter<BaseImagePickerBinding,String> {

    private final Context context;

    public ImageListAdapter(Context context, IndexedItemCallback<String> callback) {
        super(callback);
        this.context = context;
    }

    @Override
    protected boolean isSameItem(String t1, String t2) {
        return t1 == t2;
    }

    /**
     * Acts on the clicked view id. On delete, the path is removed and an empty add slot is
     * appended when more than one entry remains and the last one is not already empty. The list is
     * then redrawn, the file is deleted, and the callback is told with a null item. Example:
     * deleting c from [a, b, c] leaves [a, b, ""].
     */
    private void handleItemAction(int id,String label) {
        if (id == R.id.addCL) {
            callback.onIndexedItem(R.id.addCL, null);
        } else if (id == R.id.deleteIV) {
            this.items.remove(label);
            int size = this.items.size();
            // keep an empty slot at the end for the add button
            if (size > 1 && !TextUtils.isEmpty(this.items.get(size - 1))) {
                this.items.add("");
            }
            this.notifyDataSetChanged();
            FileUtils.deleteFile(label);
            this.callback.onIndexedItem(R.id.deleteIV, null);
        } else if (id == R.id.imageCL) {
            ImageActivity.start(context,label);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder<BaseImagePickerBinding> holder, int position) {
        String label = items.get(position);
        holder.binding.setLabel(label);
        holder.binding.setCallback(this::handleItemAction);
        holder.binding.executePendingBindings();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_create_image_item;
    }
}
