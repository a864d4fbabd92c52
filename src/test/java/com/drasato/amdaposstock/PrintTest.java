/*
 * Chooses a Bluetooth printer from the cart and checks what a printed receipt sends to it.
 * SalesTest's helpers and seeded data are reused throughout. Before each test, items are seeded
 * and a single bonded, enabled Robolectric device named Printer58 is set up. choosePrinter runs
 * the device list and waits on the service's state. The print test reads the bytes the app writes
 * into the shadow socket's output stream.
 */
package com.drasato.amdaposstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.database.PosDatabaseHelper;
import app.ui.BluetoothService;

import com.drasato.amdaposstock.utils.DeviceListActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing a Bluetooth printer and printing the receipt on it. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /**
     * The device is created at this address, and the test expects it to be stored in the struk
     * table after it is chosen.
     */
    static final String MAC = "00:11:22:33:44:55";

    @Before
    public void pairedPrinter() {
        // A new SalesTest instance seeds the items and stock that the cart helpers expect.
        new SalesTest().twoItemsInStock();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // the adapter hands out this same device for the address, as Android gives a paired device its name
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("Printer58");
        shadowOf(adapter).setEnabled(true);
        // With this printer as the only bonded device, it is row 0 of the device list.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
    }

    /** Cart menu "printer" -> device list -> tap the paired printer -> back in the cart. */
    static BluetoothService choosePrinter(PenjualanActivity cart) throws Exception {
        ((Toolbar) cart.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mi_bluetooth, 0);
        Intent i = shadowOf(cart).getNextStartedActivityForResult().intent;
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, i).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.lv_paired_devicelist);
        // Each paired-device row reads as the name, a newline, then the address.
        assertEquals("Printer58\n" + MAC, lv.getItemAtPosition(0));
        lv.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        // The device list's result intent is passed back to the cart's onActivityResult, which
        // starts the connection.
        shadowOf(cart).receiveResult(i, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        BluetoothService service = cart.bluetoothService;
        // The connection is made off the main thread, so this polls up to 200 times, 10 ms apart
        // (about 2 s), until getState() returns 3.
        for (int n = 0; n < 200 && service.getState() != 3; n++) {
            Thread.sleep(10);
        }
        // Runs posted UI work such as the "connection with" toast.
        SalesTest.idle();
        return service;
    }

    @Test
    public void deviceListReturnsThePrinterWhoseAddressIsStored() throws Exception {
        PenjualanActivity cart = SalesTest.openCart();
        BluetoothService service = choosePrinter(cart);
        assertEquals(3, service.getState());
        assertEquals("Printer58", cart.deviceName);
        assertEquals(SalesTest.ctx.getString(R.string.connection_with) + " Printer58", ShadowToast.getTextOfLatestToast());
        // The chosen address is saved in bluetooth_struk of the struk row with id 1.
        Cursor c = new PosDatabaseHelper(SalesTest.ctx).getReadableDatabase().rawQuery("SELECT bluetooth_struk FROM struk WHERE id_struk=1", null);
        c.moveToFirst();
        assertEquals(MAC, c.getString(0));
    }

    @Test
    public void printSendsHeaderLinesAndTotalToThePrinter() throws Exception {
        PenjualanActivity cart = SalesTest.cartWithTwoKopiOneTeh();
        BluetoothService service = choosePrinter(cart);
        CheckoutActivity co = SalesTest.checkout(cart);
        SalesTest.discountAndTax(co);
        PrintPesananActivity receipt = SalesTest.complete(co);

        // The shadow socket's output sink is an InputStream that yields whatever the app writes to
        // the printer socket.
        final InputStream sink = shadowOf(service.connectedThread.socket).getOutputStreamSink();
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // A daemon thread drains the sink into `printed` as bytes arrive, so the app's writes are
        // not held up. Being a daemon, it does not keep the JVM alive after the test.
        Thread reader = new Thread(() -> {
            byte[] b = new byte[256];
            try {
                for (int n; (n = sink.read(b)) > 0; ) {
                    printed.write(b, 0, n);
                }
            } catch (Exception ignored) {
                // the test ends
            }
        });
        reader.setDaemon(true);
        reader.start();
        receipt.printButton.performClick();
        String out = "";
        // the pipe's reader wakes within a second; the receipt ends with its "======" line
        for (int n = 0; n < 50 && !out.contains("======"); n++) {
            Thread.sleep(100);
            out = printed.toString("UTF-8");
        }
        // The printed text holds the store name, one "qty x item(sub-variant)" line per cart line,
        // and the figures from the discount and tax steps.
        assertTrue(out, out.contains("Toko Maju"));
        assertTrue(out, out.contains("2x Kopi(Hijau)"));
        assertTrue(out, out.contains("1x Teh(Hijau)"));
        assertTrue(out, out.contains(" 12,350"));
        assertTrue(out, out.contains(" 650"));
    }

    @Test
    public void printWithNoPrinterChosenSaysSo() {
        // Printing before any printer is chosen only shows the nothing_printer_detection toast.
        PrintPesananActivity receipt = SalesTest.complete(SalesTest.checkout(SalesTest.cartWithTwoKopiOneTeh()));
        receipt.printButton.performClick();
        assertEquals(SalesTest.ctx.getString(R.string.nothing_printer_detection), ShadowToast.getTextOfLatestToast());
    }
}
