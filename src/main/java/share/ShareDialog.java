/*
 * Shows a share card for a product. fillAndShow binds the name, model, prices, a barcode decoded
 * from base64 and a poster image, then wires three buttons. Each button renders rootLayout into a
 * bitmap, background first. The bitmap is then either written as a JPEG into the DCIM folder or
 * handed to WeChatShare for a chat or timeline share, and the dialog is dismissed on the main
 * thread. showFor formats the price itself, while showWithPrice takes the price text from the
 * caller.
 */
package share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.BaseDialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ProductBean;
import com.welbelor.jdxs.module.TSApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.exec.ThreadUtil;

import app.util.AppResources;
import app.util.ImageUtils;

import app.binding2.SummaryInfoBinding;

import app.product.filter.ProductParamsHelper;

import app.bill.WeChatShare;

public class ShareDialog extends BaseDialog<SummaryInfoBinding> {
    /**
     * Private, so instances come only from showFor and showWithPrice. The int is passed to
     * BaseDialog unchanged.
     */
    private ShareDialog(Context context, int themeId) {
        super(context, themeId, true);
    }

    public static void showFor(Context context, ProductBean productBean) {
        ShareDialog dialog = new ShareDialog(context, R.layout.dialog_share);
        dialog.show(productBean);
    }

    public static void showWithPrice(Context context, ProductBean productBean, String priceText) {
        ShareDialog dialog = new ShareDialog(context, R.layout.dialog_share);
        dialog.fillAndShow(productBean, priceText);
    }

    public Dialog show(ProductBean productBean) {
        // Uses the price formatted from the product's tag as the price text.
        return fillAndShow(productBean, ProductParamsHelper.formatPriceByTag(productBean));
    }

    public Dialog fillAndShow(final ProductBean productBean, String price) {
        binding.setIndex(R.string.cancel);
        binding.setSubtitle(productBean.getName());
        binding.setQuantity(productBean.getStandard());
        binding.setName(productBean.getModel());

        // Without a basic price, the unit and price fields and the strike-through are left as the
        // layout defines them.
        if (productBean.getBasicPrice() != null) {
            binding.setUnit(AppResources.getFormattedString(R.string.money_symbol, price));
            String preferentialPrice = ProductParamsHelper.formatPrice(1, productBean);
            preferentialPrice = AppResources.getFormattedString(R.string.money_symbol, preferentialPrice);
            binding.setPrice(preferentialPrice);

            // Replaces countView's paint flags with strike-through plus anti-aliasing.
            binding.countView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                    Paint.ANTI_ALIAS_FLAG);
        }

        ImageView barcodeIV = binding.rootLayout.findViewById(R.id.barcodeIV);
        Bitmap barcode = decodeBase64Bitmap(productBean.barcodeImageData);
        // An empty barcode string gives a null bitmap, which leaves the image view empty.
        barcodeIV.setImageBitmap(barcode);

        if (!TextUtils.isEmpty(productBean.getPosterImageUrl())) {
            ImageUtils.loadImageWithDefault(productBean.getPosterImageUrl(), binding.iconView);
        } else {
            // With no poster URL, the icon view switches to wrap-content size and shows the
            // bundled default image.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            binding.iconView.setLayoutParams(params);
            binding.iconView.setImageResource(R.drawable.default_post_image);
        }

        // Only the left button renders on the disk I/O thread. The other two render on the main
        // thread, where clicks are delivered.
        binding.leftLayout.setOnClickListener(view -> captureInBackground(productBean, view));
        binding.centerLayout.setOnClickListener(view -> saveToAlbum(view));
        binding.rightLayout.setOnClickListener(view -> shareImage(view));

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    private Bitmap decodeBase64Bitmap(String barcodeData) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(barcodeData)) {
            // convert to image
            byte[] decode = Base64.decode(barcodeData, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return bitmap;
    }

    private void captureInBackground(ProductBean productBean, View view) {
        ThreadUtil.runOnDiskIo(() -> captureAndSave(productBean));
    }

    private void captureAndSave(ProductBean productBean) {
        ViewGroup rootGroup = binding.rootLayout;
        // rootLayout must already be laid out, because a zero width or height makes createBitmap
        // throw. RGB_565 has no alpha channel, so the background is painted first to fill the
        // frame.
        Bitmap bitmap = Bitmap.createBitmap(rootGroup.getWidth(), rootGroup.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas bitmapHolder = new Canvas(bitmap);

        //draw background to bitmap
        Drawable background = rootGroup.getBackground();
        if (background != null) {
            background.draw(bitmapHolder);
        } else {
            //has not drawable，draw white background
            bitmapHolder.drawColor(Color.WHITE);
        }
        // Draws the whole view tree over the filled background.
        rootGroup.draw(bitmapHolder);

        // The file is named after the product id, so saving the same product again overwrites its
        // earlier file. For example, id "42" always writes DCIM/42.jpg.
        saveJpeg(bitmap, productBean.getId());

        //发送结束消息，在UI中刷新并关闭本窗口
        ThreadUtil.runOnMainThread(dialog::dismiss);
    }

    private void saveToAlbum(View view) {
        ViewGroup rootGroup = binding.rootLayout;
        Bitmap bitmap = Bitmap.createBitmap(rootGroup.getWidth(), rootGroup.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas bitmapHolder = new Canvas(bitmap);

        //draw background to bitmap
        Drawable background = rootGroup.getBackground();
        if (background != null) {
            background.draw(bitmapHolder);
        } else {
            //has not drawable，draw white background
            bitmapHolder.drawColor(Color.WHITE);
        }
        rootGroup.draw(bitmapHolder);

        // Same rendering as captureAndSave, but the bitmap goes to WeChatShare's session share
        // instead of a file.
        WeChatShare.shareImageToSession(bitmap);

        ThreadUtil.runOnMainThread(dialog::dismiss);
    }

    private void shareImage(final View view) {
        ViewGroup rootGroup = binding.rootLayout;
        Bitmap bitmap = Bitmap.createBitmap(rootGroup.getWidth(), rootGroup.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas bitmapHolder = new Canvas(bitmap);

        //draw background to bitmap
        Drawable background = rootGroup.getBackground();
        if (background != null) {
            background.draw(bitmapHolder);
        } else {
            //has not drawable，draw white background
            bitmapHolder.drawColor(Color.WHITE);
        }
        rootGroup.draw(bitmapHolder);

        // Sends the rendered card to the timeline share.
        WeChatShare.shareImageToTimeline(bitmap);

        ThreadUtil.runOnMainThread(dialog::dismiss);
    }

    private void saveJpeg(Bitmap bm, String picName) {
        //得到/DCIM文件夹路径
        File DCIMFolder = new File(Environment.getExternalStorageDirectory(), "DCIM");
        if (!DCIMFolder.exists()) {
            DCIMFolder.mkdir();
        }
        String fileName = picName + ".jpg";
        File file = new File(DCIMFolder, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. A write failure is only printed, and the
            // scan broadcast below still runs.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Uri uri = Uri.fromFile(file);
            // The media-scan broadcast asks the system to index the file so it appears in gallery
            // apps.
            TSApplication.getInstance().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
