package app.printer;

/**
 * ESC/POS command bytes the receipt printer code sends (alignment and line feed).
 */
public final class PrinterCommands {
    public static final byte[] ALIGN_LEFT = new byte[]{27, 97, 0};
    public static final byte[] ALIGN_CENTER = new byte[]{27, 97, 1};
    public static final byte[] ALIGN_RIGHT = new byte[]{27, 97, 2};
    public static final byte[] LINE_FEED = new byte[]{10};

    private PrinterCommands() {
    }
}
