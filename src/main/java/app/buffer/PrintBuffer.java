package app.buffer;

import app.bluetooth.BluetoothPrinter;

/**
 * A printer that keeps every text and byte write as one string, for the print preview.
 */
public class PrintBuffer extends BluetoothPrinter {

    private final StringBuilder text = new StringBuilder();

    public static PrintBuffer create() {
        return new PrintBuffer();
    }

    public String getText() {
        return text.toString();
    }

    @Override
    public void connect(String mac) {
    }

    @Override
    public void writeBytes(byte[] bytes) {
        if (bytes != null) {
            // Bytes are decoded with the platform default charset, so control bytes land in the
            // preview as characters.
            text.append(new String(bytes));
        }
    }

    @Override
    public void writeText(String value) {
        if (value != null) {
            text.append(value);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void feed() {
    }
}
