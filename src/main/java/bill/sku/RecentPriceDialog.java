/*
 * Shows a dialog with a small line chart of recent trade prices drawn into a bitmap: three points,
 * each labelled with its month-day and formatted price. createDialog pads short lists to three
 * entries, scales the prices into the bitmap's height, draws on an RGB_565 canvas and shows the
 * dialog; the bitmap is released on dismiss. The constructor is private, so show is the way to
 * open it.
 */
package bill.sku;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ImageTextItemBinding;
import app.config.ApiConfig;
import app.ui.BaseDialog;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.bill.RecentPriceEntity;

import java.util.List;

/**
 * 近期交易价格
 */
public class RecentPriceDialog extends BaseDialog<ImageTextItemBinding>
        implements View.OnClickListener {

    /**
     * Drawn by createDialog and recycled by releaseBitmap on dismiss, after the image view has let
     * go of it.
     */
    private Bitmap chartBitmap;

    private RecentPriceDialog(@NonNull Context context) {
        super(context, R.layout.bill_price_sku_dialog, true);
    }

    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The image view is cleared first so it does not draw a recycled bitmap; the isRecycled check
     * stops a second dismiss from recycling it twice.
     */
    private void releaseBitmap(DialogInterface dialog) {
        binding.iconView.setImageBitmap(null);
        if (chartBitmap != null && !chartBitmap.isRecycled()) {
            chartBitmap.recycle();
        }
    }

    /**
     * Null or empty lists skip the chart, and the dialog is shown without an image.
     */
    private Dialog createDialog(@Nullable List<RecentPriceEntity> entities) {
        if (entities != null && entities.size() > 0) {
            int size = entities.size();
            // Lists of one or two entries get zero-price entries inserted at the front, each one
            // day before the current first entry, so entries 0 to 2 exist; the caller's list is
            // changed in place, and only the first three entries are drawn.
            if (size == 1) {
                String time = DateUtil.minusOneDay(entities.get(0).getTime());
                entities.add(0, new RecentPriceEntity(time, 0.0));
                String time2 = DateUtil.minusOneDay(time);
                entities.add(0, new RecentPriceEntity(time2, 0.0));
            } else if (size == 2) {
                String time = DateUtil.minusOneDay(entities.get(0).getTime());
                entities.add(0, new RecentPriceEntity(time, 0.0));
            }
            RecentPriceEntity e1 = entities.get(0);
            RecentPriceEntity e2 = entities.get(1);
            RecentPriceEntity e3 = entities.get(2);
            double p1 = e1.getPrice();
            double p2 = e2.getPrice();
            double p3 = e3.getPrice();
            String p1Str = DecimalMath.formatPrice(p1);
            String p2Str = DecimalMath.formatPrice(p2);
            String p3Str = DecimalMath.formatPrice(p3);
            // max and min span the three prices; their difference sets the vertical scale.
            double max = p1 < p2 ? p2 : p1;
            max = max < p3 ? p3 : max;
            double min = p1 > p2 ? p2 : p1;
            min = min > p3 ? p3 : min;
            // The bitmap is 70% by 30% of ApiConfig.errorCount, split into quarters: with 1000,
            // width 700 gives unitX 175 and points at x 175, 350 and 525, and height 300 gives
            // unitY 75.
            int width = (int) (ApiConfig.errorCount * 0.7);
            int unitX = width / 4;
            int height = (int) (ApiConfig.errorCount * 0.3);
            int unitY = height / 4;
            int y1, y2, y3;
            double step = max - min;
            // Equal prices would divide by zero, so all points go to mid-height, 2 * unitY.
            if (step == 0) {
                y1 = unitY * 2;
                y2 = unitY * 2;
                y3 = unitY * 2;
            } else {
                // Prices map linearly from min at 3 * unitY up to max at unitY, since y grows
                // downward: with unitY 75, min 10 and max 20, a price of 15 gives 225 - 5 * 2 * 75
                // / 10 = 150.
                y1 = (int) (unitY * 3 - (p1 - min) * 2 * unitY / step);
                y2 = (int) (unitY * 3 - (p2 - min) * 2 * unitY / step);
                y3 = (int) (unitY * 3 - (p3 - min) * 2 * unitY / step);
            }

            Paint paint = new Paint();
            paint.setColor(AppResources.getColor(R.color.app_theme));
            paint.setStrokeJoin(Paint.Join.ROUND); // set the join to round
            paint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
            paint.setStrokeWidth(3); // set the width

            chartBitmap = Bitmap.createBitmap(width
                    , height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(chartBitmap);
            canvas.drawColor(0xffffffff);
            canvas.drawCircle(unitX, y1, 10, paint);
            canvas.drawCircle(unitX * 2, y2, 10, paint);
            canvas.drawCircle(unitX * 3, y3, 10, paint);
            canvas.drawLine(unitX, y1, unitX * 2, y2, paint);
            canvas.drawLine(unitX * 2, y2, unitX * 3, y3, paint);
            paint.setColor(0xff000000);
            paint.setTextSize(20);
            // Labels start 25 pixels left of each point; dates sit at 3.5 * unitY, halfway between
            // the lowest point and the bottom edge.
            float x = unitX - 25;
            float y = unitY * 3 + unitY / 2;
            String time = DateUtil.formatMonthDay(DateUtil.parseDateMillis(e1.getTime()));
            canvas.drawText(time, x, y, paint);
            time = DateUtil.formatMonthDay(DateUtil.parseDateMillis(e2.getTime()));
            canvas.drawText(time, unitX * 2 - 25, y, paint);
            time = DateUtil.formatMonthDay(DateUtil.parseDateMillis(e3.getTime()));
            canvas.drawText(time, unitX * 3 - 25, y, paint);

            paint.setColor(0xffff0000);
            paint.setTextSize(20);
            // Each price label is drawn 20 pixels above its point.
            y = y1 - 20;
            canvas.drawText(p1Str, x, y, paint);
            y = y2 - 20;
            canvas.drawText(p2Str, unitX * 2 - 25, y, paint);
            y = y3 - 20;
            canvas.drawText(p3Str, unitX * 3 - 25, y, paint);
            binding.iconView.setImageBitmap(chartBitmap);
        }
        // The click and dismiss listeners are set whether or not a chart was drawn.
        binding.setClickListener(this);
        dialog.setOnDismissListener(dialog -> releaseBitmap(dialog));
        dialog.show();
        return  dialog;
    }


    public static Dialog show(@NonNull Context context
            , @Nullable List<RecentPriceEntity> entities) {
        return new RecentPriceDialog(context).createDialog(entities);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the view with id rightTV closes the dialog.
        if (id == R.id.rightTV) {
            dismissDialog();
        }
    }

}
