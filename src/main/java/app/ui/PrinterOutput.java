package app.ui;

/**
 * Where PrinterHelper sends the receipt bytes (the Bluetooth printer connection).
 */
public interface PrinterOutput {
    void write(byte[] bytes);
}
