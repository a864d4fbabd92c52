/*
 * Keeps one Bluetooth serial link to a printer and lets other code push bytes to it. A
 * ConnectThread opens an RFCOMM socket and on success hands it to connected(). connected() starts
 * a ConnectedThread that owns the streams, reads until the link drops and serves write(). state
 * and both thread fields are shared with these threads and change under the service's own lock. A
 * failed connect sends message 7 and a lost link sends 6; both then return to the listen state
 * through start().
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connection to a Bluetooth (SPP) receipt printer. States: 0 none, 1 listen, 2 connecting, 3 connected.
 * Tells the handler: 1 state change (arg1; state 3 carries "device_name"), 6 connection lost, 7 unable to connect.
 */
public final class BluetoothService implements PrinterOutput {
    private static final String TAG = "BluetoothService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothAdapter adapter;
    public final Handler handler;
    /**
     * connected() sets this to 3 directly and sends its own message carrying the device name,
     * without going through setState.
     */
    public int state;
    public ConnectThread connectThread;
    public ConnectedThread connectedThread;

    public BluetoothService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
        this.state = 0;
    }

    public synchronized void setState(int state) {
        Log.d(TAG, "setState() " + this.state + " -> " + state);
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return state;
    }

    // Drops any connection attempt or connection and waits for a device to be chosen
    public synchronized void start() {
        // Cancelling closes any open socket. A closed ConnectedThread then finds it is no longer
        // current and returns without reporting a loss.
        cancelThreads();
        setState(1);
    }

    private void cancelThreads() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
    }

    public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        // The calling ConnectThread is dropped without cancel() because its socket now belongs to
        // the new ConnectedThread. This method holds the lock, so a replaced ConnectedThread
        // cannot check whether it is current until connectedThread already points at the new one.
        connectThread = null;
        if (connectedThread != null) {
            connectedThread.cancel();
        }
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
        state = 3;
        Message msg = handler.obtainMessage(1, 3, -1);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void write(byte[] out) {
        ConnectedThread r;
        // Only the reference is read under the lock, and the write itself runs outside it. When
        // not connected, the bytes are dropped without notice.
        synchronized (this) {
            if (state != 3) {
                return;
            }
            r = connectedThread;
        }
        r.write(out);
    }

    private void connectionFailed() {
        // The handler sees 7 first, then the state-change message for 1 that start() sends.
        handler.obtainMessage(7).sendToTarget();
        start();
    }

    private void connectionLost() {
        handler.obtainMessage(6).sendToTarget();
        start();
    }

    public class ConnectThread extends Thread {
        public final BluetoothSocket socket;
        public final BluetoothDevice device;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;
            BluetoothSocket tmp = null;
            try {
                tmp = device.createRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException e) {
                Log.e(TAG, "create() failed", e);
            }
            // If socket creation failed this is null. run() then catches the NullPointerException
            // from connect() and treats it as a failed connection.
            socket = tmp;
            setDaemon(true);
        }

        @Override
        public void run() {
            // A running discovery scan slows connection attempts, so it is stopped first.
            adapter.cancelDiscovery();
            try {
                socket.connect();
            } catch (IOException | NullPointerException e) {
                cancel();
                connectionFailed();
                return;
            }
            synchronized (BluetoothService.this) {
                connectThread = null;
            }
            connected(socket, device);
        }

        public void cancel() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }

    public class ConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inStream;
        public final OutputStream outStream;

        public ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "temp sockets not created", e);
            }
            inStream = in;
            outStream = out;
            setDaemon(true);
        }

        // Reads until the printer goes away
        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            try {
                // read() returns -1 at end of stream and throws once the socket is closed, and
                // either way the loop ends. Incoming bytes are discarded.
                while (inStream.read(buffer) >= 0) {
                    Log.d(TAG, "printer answered");
                }
            } catch (IOException e) {
                Log.e(TAG, "disconnected", e);
            }
            synchronized (BluetoothService.this) {
                // A thread that connected() replaced or that start() cleared returns silently, so
                // only the current link reports a loss.
                if (connectedThread != this) {
                    return;
                }
            }
            connectionLost();
        }

        public void write(byte[] buffer) {
            try {
                // An IOException is logged and swallowed, so the caller is not told the bytes were
                // lost.
                outStream.write(buffer);
            } catch (IOException e) {
                Log.e(TAG, "Exception during write", e);
            }
        }

        public void cancel() {
            try {
                // Closing the socket makes the blocked read() in run() fail, which ends that
                // thread.
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }
}
