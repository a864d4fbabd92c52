/*
 * Lets the user pick a paired Bluetooth device and returns that device's address to the caller.
 * onCreate sets the result to cancelled first, lists each bonded device as a two-line row of name
 * and address, and on a tap replaces the result with the address taken from the row's end. With
 * Bluetooth absent or turned off, only a message is shown and no rows are added.
 */
package com.drasato.amdaposstock.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.BasePersistentActivity;

import com.drasato.amdaposstock.R;

import java.util.Set;

/**
 * Lists the paired Bluetooth devices; a tap returns the device's MAC address as extra "device_address".
 */
public class DeviceListActivity extends BasePersistentActivity {
    /**
     * Extra key under which the caller reads the picked address from the result Intent.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Set first, so backing out, or leaving when Bluetooth is unavailable, reports a cancelled
        // result.
        setResult(RESULT_CANCELED);

        TextView emptyText = (TextView) findViewById(R.id.tv_empty_devicelist);
        ListView pairedList = (ListView) findViewById(R.id.lv_paired_devicelist);
        ArrayAdapter<String> pairedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        pairedList.setAdapter(pairedAdapter);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter and an adapter that is switched off are handled the same way.
        // The method returns before any click listener is set.
        if (adapter == null || !adapter.isEnabled()) {
            emptyText.setText(getResources().getString(R.string.bluetooth_not_activated));
            return;
        }
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            // The address is kept as the last line of each row; the click handler takes it from
            // the end of the row string.
            pairedAdapter.add(device.getName() + "\n" + device.getAddress());
        }
        // The empty message shows only when there are no bonded devices.
        emptyText.setVisibility(pairedDevices.isEmpty() ? View.VISIBLE : View.GONE);

        pairedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String info = (String) parent.getItemAtPosition(position);
                // the address is the last 17 characters of the row
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DEVICE_ADDRESS, info.substring(info.length() - 17));
                // Replaces the earlier cancelled result, so the caller receives RESULT_OK with the
                // address.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
