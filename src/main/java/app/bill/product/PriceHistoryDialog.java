/*
 * Edits one bill product's price and discount in a dialog that also charts the last three purchase
 * prices for the product's current unit. buildDialog finds the unit that matches product.unitId
 * and pads its price list to three entries. It draws the three prices as a line chart into a
 * bitmap, and a tap on the chart copies that point's price into the price field. Quick-pick rows
 * copy stored reference and customer prices into the same field. Confirming writes price and
 * discount back onto the bound product before calling the callback, and the bitmap is recycled on
 * dismiss.
 */
package app.bill.product;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.config.ApiConfig;
import app.binding2.ProductEditItemBinding;
import app.listener.DialogConfirmCallback;
import app.ui.BaseDialog;
import app.util.AppResources;
import app.util.DateUtil;
import app.util.DecimalMath;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.product.BillProduct;
import com.welbelor.jdxs.bean.bill.product.UnitsBean;
import com.welbelor.jdxs.database.entity.bill.ProductEntity;
import com.welbelor.jdxs.database.entity.bill.RecentBuyPriceEntity;

import java.util.List;

/**
 * 商品价格对话框
 */
public class PriceHistoryDialog extends BaseDialog<ProductEditItemBinding> implements View.OnClickListener {
    private DialogConfirmCallback<BillProduct> callback;
    /**
     * One third of the canvas width (errorCount times 0.7), used as the tap zone boundary. Taps
     * left of it pick the first price, taps left of twice it pick the second, and the rest pick
     * the third. Unlike the canvas size, it is not truncated to an int.
     */
    private final double chartWidth = ApiConfig.errorCount * 0.7 / 3;

    /**
     * Kept as a field so the dismiss listener can recycle it; it stays null when no chart is
     * drawn.
     */
    private Bitmap chartBitmap;

    private PriceHistoryDialog(Context context) {
        super(context, R.layout.bill_price_dialog, true);
    }

    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog(final int position, BillProduct product, DialogConfirmCallback<BillProduct> callback) {
        this.callback = callback;

        // 获取近三次进价
        String unitId = product.unitId;
        // Without a unit id no chart is built: nameText is hidden and amountText gets the grey top
        // background.
        if (TextUtils.isEmpty(unitId)) {
            binding.nameText.setVisibility(View.GONE);
            binding.amountText.setBackgroundResource(R.drawable.shape_grey_top);
        } else {
            List<RecentBuyPriceEntity> priceList = null;

            List<UnitsBean> units = product.units;
            // units must be non-null here. If several units share the id, the last match supplies
            // the price list.
            for (UnitsBean unit : units) {
                if (unitId.equals(unit.getId())) {
                    priceList = unit.recentBuyPrices;
                }
            }

            if (priceList == null || priceList.size() <= 0) {
                binding.nameText.setVisibility(View.GONE);
                binding.amountText.setBackgroundResource(R.drawable.shape_grey_top);
            } else {
                // Zero-price placeholders go in front of the unit's own list, each dated one day
                // before the entry after it. One entry dated D becomes D-2, D-1, D. Two entries A,
                // B become A-1, A, B. Lists longer than three chart only their first three
                // entries.
                final int size = priceList.size();
                if (size == 1) {
                    String time = DateUtil.minusOneDay(priceList.get(0).getTime());
                    priceList.add(0, new RecentBuyPriceEntity(time, 0));
                    priceList.add(0, new RecentBuyPriceEntity(DateUtil.minusOneDay(time), 0));
                } else if (size == 2) {
                    String time = DateUtil.minusOneDay(priceList.get(0).getTime());
                    priceList.add(0, new RecentBuyPriceEntity(time, 0));
                }

                final RecentBuyPriceEntity item1 = priceList.get(0);
                final RecentBuyPriceEntity item2 = priceList.get(1);
                final RecentBuyPriceEntity item3 = priceList.get(2);
                double price1 = item1.getPrice();
                double price2 = item2.getPrice();
                double price3 = item3.getPrice();
                final String value1 = DecimalMath.formatPrice(price1);
                final String value2 = DecimalMath.formatPrice(price2);
                final String value3 = DecimalMath.formatPrice(price3);

                // 确定位置
                double max;
                double min;
                // max and min are taken over all three prices, including any zero placeholders.
                // For example, 5, 8 and 6 give a max of 8 and a min of 5.
                max = price1 < price2 ? price2 : price1;
                max = max < price3 ? price3 : max;
                min = price1 > price2 ? price2 : price1;
                min = min > price3 ? price3 : min;

                // The canvas is 70% by 30% of errorCount, and the three points sit at one, two and
                // three quarters of its width.
                int canvasWidth = (int) ((int) ApiConfig.errorCount * 0.7);
                int canvasHeight = (int) ((int) ApiConfig.errorCount * 0.3);
                int xAxis1 = canvasWidth / 4;
                int yAxis1;
                int xAxis2 = xAxis1 * 2;
                int yAxis2;
                int xAxis3 = xAxis1 * 3;
                int yAxis3;
                // canvasHeight / 4 is integer division, so with a height of 302 every point sits
                // at y 150.
                if (max - min == 0) { // 价格相同时折线居中
                    yAxis1 = canvasHeight / 4 * 2;
                    yAxis2 = yAxis1;
                    yAxis3 = yAxis1;
                } else {
                    // The y values map min to three quarters of the height and max to one quarter,
                    // so higher prices are drawn higher. With a height of 300, prices 5, 8 and 6
                    // land at y 225, 75 and 175.
                    yAxis1 = (int) (canvasHeight / 4 * 3 - (canvasHeight / 4 * 2) * (price1 - min) / (max - min));
                    yAxis2 = (int) (canvasHeight / 4 * 3 - (canvasHeight / 4 * 2) * (price2 - min) / (max - min));
                    yAxis3 = (int) (canvasHeight / 4 * 3 - (canvasHeight / 4 * 2) * (price3 - min) / (max - min));
                }

                // paint 画笔
                Paint paint = new Paint();
                paint.setColor(AppResources.getColor(R.color.app_theme));
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(3);

                // createBitmap 创建画布
                chartBitmap = Bitmap.createBitmap(canvasWidth,
                        canvasHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(chartBitmap);
                canvas.drawColor(Color.WHITE);

                canvas.drawCircle(xAxis1, yAxis1, 10, paint);
                canvas.drawCircle(xAxis2, yAxis2, 10, paint);
                canvas.drawCircle(xAxis3, yAxis3, 10, paint);
                canvas.drawLine(xAxis1, yAxis1, xAxis2, yAxis2, paint);
                canvas.drawLine(xAxis2, yAxis2, xAxis3, yAxis3, paint);

                paint.setColor(Color.BLACK);
                paint.setTextSize(20);
                // Date labels sit at 3.5 quarters of the height (262 for a height of 300) and
                // start 25 px left of each point.
                canvas.drawText(DateUtil.formatMonthDay(DateUtil.parseDateMillis(item1.getTime())), xAxis1 - 25, (int) (canvasHeight / 4 * 3.5), paint);
                canvas.drawText(DateUtil.formatMonthDay(DateUtil.parseDateMillis(item2.getTime())), xAxis2 - 25, (int) (canvasHeight / 4 * 3.5), paint);
                canvas.drawText(DateUtil.formatMonthDay(DateUtil.parseDateMillis(item3.getTime())), xAxis3 - 25, (int) (canvasHeight / 4 * 3.5), paint);

                paint.setColor(Color.RED);
                paint.setTextSize(20);
                // Price labels sit 20 px above each point and show the same text a tap would copy.
                canvas.drawText(value1, xAxis1 - 25, yAxis1 - 20, paint);
                canvas.drawText(value2, xAxis2 - 25, yAxis2 - 20, paint);
                canvas.drawText(value3, xAxis3 - 25, yAxis3 - 20, paint);

                binding.deleteIcon.setImageBitmap(chartBitmap);
                // The listener returns true for every event, so it consumes all touches on the
                // chart image.
                binding.deleteIcon.setOnTouchListener(new View.OnTouchListener() {
                    float downX = 0;
                    float downY = 0;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getX();
                                downY = event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                float upX = event.getX();
                                float upY = event.getY();
                                // Only a press and release less than 16 px apart on both axes
                                // counts as a tap. For example, with chartWidth 100, a tap at x
                                // 150 copies value2.
                                if (Math.abs(downX - upX) < 16 && Math.abs(downY - upY) < 16) {
                                    if (chartWidth > upX) {
                                        binding.discountEdit.setText(value1);
                                    } else if (chartWidth * 2 > upX) {
                                        binding.discountEdit.setText(value2);
                                    } else {
                                        binding.discountEdit.setText(value3);
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
            }
        }

        // 设置数据
        binding.setPosition(position);
        binding.setProduct(product);
        binding.setClickListener(this);

        // The image is cleared before the bitmap is recycled, so the view never draws a recycled
        // bitmap. The isRecycled check keeps a repeated dismiss from recycling it twice.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 释放图表位图
                binding.deleteIcon.setImageBitmap(null);
                if (chartBitmap != null && !chartBitmap.isRecycled()) {
                    chartBitmap.recycle();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog show(Context context, int position,
                              BillProduct product,
                              DialogConfirmCallback<BillProduct> callback) {
        return new PriceHistoryDialog(context)
                .buildDialog(position, product, callback);
    }

    @Override
    public void onClick(View v) {
        // This is the product bound in buildDialog, so the confirm branch edits the caller's own
        // object.
        ProductEntity product = binding.getProduct();
        switch (v.getId()) {
            case R.id.leftTV:
                dismissDialog();
                break;
            case R.id.rightTV:
                // The price is parsed from discountEdit, and the discount from the integer part of
                // quantityEdit's text. The dialog stays open, and the callback decides whether to
                // close it.
                product.price = DecimalMath.parsePrice(binding.discountEdit.getText().toString());
                product.discount = DecimalMath.parseIntPart(binding.quantityEdit.getText().toString());
                ((DialogConfirmCallback) callback).onConfirm(dialog, product);
                break;
            case R.id.referRetailPriceLL:
                // Each quick-pick only fills the price field; nothing is saved until the confirm
                // click.
                binding.discountEdit.setText(DecimalMath.formatPrice(product.getReferRetailPrice()));
                break;
            case R.id.aPriceLL:
                binding.discountEdit.setText(DecimalMath.formatPrice(product.getImportantCustomerPrice()));
                break;
            case R.id.bPriceLL:
                binding.discountEdit.setText(DecimalMath.formatPrice(product.getGeneralCustomerPrice()));
                break;
            case R.id.cPriceLL:
                binding.discountEdit.setText(DecimalMath.formatPrice(product.getWeixinCustomerPrice()));
                break;
        }
    }
}
