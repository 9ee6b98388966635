package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A Bluetooth receipt printer reached over a serial (SPP) socket. Text is sent in GBK.
 */
public class BluetoothPrinter {

    /**
     * The standard Serial Port Profile service UUID; the printer must offer this service.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private OutputStream out;

    /**
     * Opens the socket to the device with this address; throws when there is no Bluetooth or the
     * device can't be reached.
     */
    public void connect(String mac) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checked before close(), so without Bluetooth an existing connection stays open.
        if (adapter == null) {
            throw new IOException("no bluetooth");
        }
        // Any earlier socket is closed first, so one printer object holds at most one connection.
        close();
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        socket.connect();
        out = socket.getOutputStream();
    }

    public void writeBytes(byte[] bytes) throws IOException {
        // Requires a prior connect. Null or empty arrays send nothing.
        if (bytes != null && bytes.length > 0) {
            out.write(bytes);
        }
    }

    public void writeText(String text) throws IOException {
        if (text != null) {
            // Characters that GBK lacks are encoded as replacement bytes.
            writeBytes(text.getBytes("GBK"));
        }
    }

    public void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    /** Feeds the paper three lines (ESC d 3). */
    public void feed() throws IOException {
        writeBytes(new byte[]{0x1B, 0x64, 3});
        flush();
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        // The fields are cleared even if close failed.
        socket = null;
        out = null;
    }
}
