/*
 * Renders a print preview of a bill as HTML text, using the saved printer settings. newInstance
 * stores the bill in the arguments and onCreate reads it back. Each onResume runs printBill on the
 * network thread, which picks the printer and command set from the paper size, fills a print
 * buffer and posts the result to the main thread. Because it runs on every resume, returning from
 * the Bluetooth settings screen rebuilds the preview with the new settings.
 */
package app.print2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.module.print.bluetooth.setting.BluetoothSettingActivity;

import app.printer.PrintCommandSet;
import app.printer.HtmlCommandSet;

import app.print.AbstractBillPrinter;
import app.print.ReceiptBillPrinter;
import app.print.SaleBillPrinter;

import app.buffer.PrintBuffer;

import java.io.Serializable;

import app.dialog.ToastDialog;

import app.util.DialogHelper;
import app.util.ImageUtils;

import app.config.Logger;

import app.exec.ThreadUtil;

import app.ui.BaseFragment;

import app.binding2.VelmeLioPreviewFragmentBinding;

public class PrintPreviewFragment extends BaseFragment implements View.OnClickListener {

    private VelmeLioPreviewFragmentBinding binding;

    private BillBean bill;

    public PrintPreviewFragment() {
    }

    /**
     * Runs off the main thread, so every view update is posted with runOnMainThread.
     */
    private void printBill() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        DialogHelper.showLoading(context);

        VelmeLioBean velmeLioBean = VelmeLioData.getInstance().getVelmeLioSetting();
        // Without saved printer settings, the loading indicator is hidden and a message shown, and
        // nothing is rendered.
        if (velmeLioBean == null) {
            DialogHelper.hideLoading();
            ToastDialog.showMessageRes(context, R.string.print_bluetooth_setting_failed);
            return;
        }

        AbstractBillPrinter billPrinter;
        PrintCommandSet printerOutput;
        int paperSize = velmeLioBean.paperSize;
        // A paper size above 1 selects the receipt layout with no logo. Any other value selects
        // the sale layout, which can show a logo. Both layouts render through the HTML command
        // set.
        if (paperSize > 1) {
            billPrinter = ReceiptBillPrinter.create();
            printerOutput = HtmlCommandSet.create();
        } else {
            billPrinter = SaleBillPrinter.create();
            printerOutput = HtmlCommandSet.create();
            if (!TextUtils.isEmpty(velmeLioBean.imageUrl)) {
                Bitmap bitmap = BitmapFactory.decodeFile(velmeLioBean.imageUrl);
                // The decoded file is binarized into a new bitmap; the original is recycled once
                // the result exists, and only the result is shown.
                Bitmap finalBitmap = ImageUtils.binarizeThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight(), 90);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                ThreadUtil.runOnMainThread(() -> showLogo(finalBitmap));

                // The image path is cleared on the settings object before it is given to the
                // printer, so the printer receives no image path.
                velmeLioBean.imageUrl = null;
            }
        }

        // With "<br/>" as the separator, each printed line becomes an HTML line break in the
        // preview.
        printerOutput.lineSeparator = "<br/>";
        PrintBuffer printBuffer = PrintBuffer.create();
        billPrinter.prepare(printBuffer, velmeLioBean, "", bill, printerOutput);
        try {
            billPrinter.printBill();
            // The buffer is only shown when printBill finishes without throwing; on an exception,
            // the message is shown in a toast instead.
            ThreadUtil.runOnMainThread(() -> showReceipt(printBuffer, paperSize));
            DialogHelper.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.hideLoading();
            ThreadUtil.runOnMainThread(() -> showPrintError(context, e));
        }
    }

    private void showLogo(Bitmap bitmap) {
        binding.ivPreview.setImageBitmap(bitmap);
    }

    private void showReceipt(PrintBuffer printBuffer, int paperSize) {
        // HTML collapses runs of spaces, so every space becomes an en-space entity and every
        // hyphen a minus-sign entity; this keeps the column alignment of the fixed-width receipt
        // text.
        String body = printBuffer
                .getText()
                .replace(" ", "&#8194;")
                .replace("-", "&#8722;");
        Logger.info(body);
        Spanned spanned;
        // The mode flag of fromHtml exists only from API level N, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            spanned = Html.fromHtml(body);
        }
        binding.tvTitle.setText(spanned);
        // The same paper-size rule as printBill: wide receipts render at 6sp so their lines fit,
        // and the rest at 14sp.
        if (paperSize > 1) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        } else {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        binding.tvTitle.setVisibility(View.VISIBLE);

        // Asks the text, its container and the scroll view to lay out and redraw again, so the
        // view resizes to the new text.
        binding.tvTitle.requestLayout();
        binding.llContainer.requestLayout();
        binding.tvTitle.invalidate();
        binding.llContainer.invalidate();
        binding.executePendingBindings();

        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    private static void showPrintError(Context context, Exception e) {
        ToastDialog.showMessage(context, e.getMessage());
    }

    public static PrintPreviewFragment newInstance(BillBean bill) {
        PrintPreviewFragment fragment = new PrintPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRINT_BILL_TAG", bill);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backIV) {
            goBack();
        } else if (id == R.id.rightTV) {
            BluetoothSettingActivity.open(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable parcelable = args.getSerializable("PRINT_BILL_TAG");
            // The instanceof check leaves bill null when the argument is missing or of another
            // type, and onResume then shows a message instead of printing.
            if (parcelable instanceof BillBean) {
                bill = (BillBean) parcelable;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VelmeLioPreviewFragmentBinding.inflate(inflater, container, false);
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bill == null) {
            ToastDialog.showMessageRes(getContext(), R.string.print_bluetooth_data_null);
            return;
        }

        // The preview is built on the network thread, so loading settings and formatting the bill
        // do not block the main thread.
        ThreadUtil.runOnNetwork(this::printBill);
    }
}
