package printer;

import android.content.Context;

import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;

import app.bluetooth.BluetoothPrinter;
import app.dialog.ToastDialog;
import app.exec.ThreadUtil;
import app.print.AbstractBillPrinter;
import app.print.ReceiptBillPrinter;
import app.print.SaleBillPrinter;

/**
 * Prints a bill on a Bluetooth printer in the background (the network executor, so
 * Room's single disk thread stays free): paper sizes above 1 use the receipt
 * layout, the others the sale layout. A failure is shown as a toast.
 */
public class BluetoothPrinter2 {

    private static final BluetoothPrinter2 INSTANCE = new BluetoothPrinter2();

    public static BluetoothPrinter2 getInstance() {
        return INSTANCE;
    }

    public void print(Context context, VelmeLioBean setting, String mac, BillBean bill) {
        ThreadUtil.runOnNetwork(() -> {
            BluetoothPrinter device = new BluetoothPrinter();
            // Example: paper size 2 uses the receipt layout; 0 or 1 use the sale layout.
            AbstractBillPrinter billPrinter = setting.paperSize > 1
                    ? ReceiptBillPrinter.create() : SaleBillPrinter.create();
            billPrinter.print(device, setting, mac, bill);
            try {
                billPrinter.printBill();
            } catch (Exception e) {
                // The toast is posted to the main thread; it uses the context given to print.
                ThreadUtil.runOnMainThread(() -> ToastDialog.showMessage(context, e.getMessage()));
            } finally {
                // The printer connection closes whether printing succeeded or failed.
                device.close();
            }
        });
    }
}
