package rest;

import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.clickText;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.bill.BillBean;
import com.welbelor.jdxs.bean.print.VelmeLioBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.database.repository.VelmeLioData;
import com.welbelor.jdxs.module.print.bluetooth.preview.BluetoothPreviewActivity;
import com.welbelor.jdxs.module.print.bluetooth.print.BluetoothPrintActivity;
import com.welbelor.jdxs.module.print.bluetooth.setting.BluetoothSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.binding2.PrinterBluetoothFragmentBinding;
import app.binding2.VelmeLioFragmentBinding;
import app.binding2.VelmeLioPreviewFragmentBinding;
import app.print2.PrintPreviewFragment;
import printer.BluetoothPrintFragment;
import velmelio.VelmeLioFragment;

@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    private static final String MAC = "00:11:22:33:AA:BB";
    private static final String CUSTOMER = "张三商行";

    /** A started screen to launch from, with a user stored as login stores it. */
    static Activity host() {
        com.welbelor.jdxs.AppTestSupport.reset();
        UserEntity user = new UserEntity();
        user.setUserId("u1");
        user.setEmpId("e1");
        user.setName(PHONE);
        user.setCurrent(true);
        user.setAccessToken("token");
        UserData.getInstance().updateUser(user);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static BluetoothDevice pairPrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Printer58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    private static VelmeLioBean savedSetting() {
        AtomicReference<VelmeLioBean> bean = new AtomicReference<>();
        Thread thread = new Thread(() -> bean.set(VelmeLioData.getInstance().getVelmeLioSetting()));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return bean.get();
    }

    /** Print settings with every header and body line switched on. */
    private static VelmeLioBean allLines() {
        VelmeLioBean setting = new VelmeLioBean();
        setting.showDataHeader = -1;
        setting.showDataBody = -1;
        return setting;
    }

    private static BillBean bill() {
        BillBean bill = new BillBean();
        bill.setBillType(10);
        bill.setCustomerName(CUSTOMER);
        bill.totalQuantity = "2";
        return bill;
    }

    @Test
    public void bluetoothSettingsSaveTheDefaultPrinterAndPrintAfterSave() {
        Activity main = host();
        pairPrinter();
        BluetoothSettingActivity.open(main);
        VelmeLioFragment settings = page(nextActivity(BluetoothSettingActivity.class), VelmeLioFragment.class);
        VelmeLioFragmentBinding binding = field(settings, "binding");
        waitUntil("the settings", () -> binding.getPrinter() != null);

        binding.getRoot().findViewById(R.id.printAfterBillSavedLL).performClick();
        binding.getRoot().findViewById(R.id.defaultDeviceLL).performClick();
        waitUntil("the device menu", () -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Printer58"));

        waitUntil("the saved settings", () -> {
            VelmeLioBean saved = savedSetting();
            return saved != null && saved.isPrintAfterBillSaved && MAC.equals(saved.defaultDeviceAddress);
        });
        assertEquals("Printer58", savedSetting().defaultDeviceName);
    }

    @Test
    public void bluetoothPrintSendsTheBillToThePickedPrinter() throws Exception {
        Activity main = host();
        BluetoothDevice device = pairPrinter();
        VelmeLioData.getInstance().saveData(allLines());
        waitUntil("a saved setting", () -> savedSetting() != null);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
                int b;
                while ((b = in.read()) != -1) {
                    synchronized (received) {
                        received.write(b);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.start();

        BluetoothPrintActivity.launch(main, bill());
        BluetoothPrintFragment print = page(nextActivity(BluetoothPrintActivity.class), BluetoothPrintFragment.class);
        PrinterBluetoothFragmentBinding binding = field(print, "binding");
        waitUntil("the paired printer", () -> clickText(binding.printerList, "Printer58"));

        waitUntil("the bill on the printer", () -> {
            synchronized (received) {
                return new String(received.toByteArray(), java.nio.charset.Charset.forName("GBK")).contains(CUSTOMER);
            }
        });
    }

    @Test
    public void printPreviewRendersTheBill() {
        Activity main = host();
        VelmeLioData.getInstance().saveData(allLines());
        waitUntil("a saved setting", () -> savedSetting() != null);

        BluetoothPreviewActivity.launch(main, bill());
        PrintPreviewFragment preview = page(nextActivity(BluetoothPreviewActivity.class), PrintPreviewFragment.class);
        VelmeLioPreviewFragmentBinding binding = field(preview, "binding");
        waitUntil("the receipt", () -> binding.tvTitle.getText().toString().contains(CUSTOMER));
        assertTrue(binding.tvTitle.getVisibility() == View.VISIBLE);
    }
}
