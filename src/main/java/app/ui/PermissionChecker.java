/*
 * Checks one runtime permission chosen by a keyword and, when it is missing, asks the hosting
 * activity to request it. The constructor stores the context and the keyword. checkPermission maps
 * kamera, lokasi, write and galeri to camera, fine location, external-storage write and
 * external-storage read. It returns true only when the permission is already granted. Otherwise it
 * either requests it with that permission's own request code or takes the rationale branch, then
 * shows a toast and returns false, so the caller has to try again once the grant arrives.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drasato.amdaposstock.R;

public final class PermissionChecker extends Activity {
    public final Context context;
    public final String requestType;

    /**
     * The context is cast to Activity for the rationale and request calls, so it must be an
     * Activity instance or checkPermission throws ClassCastException.
     */
    public PermissionChecker(androidx.fragment.app.FragmentActivity context, String requestType) {
        this.context = context;
        this.requestType = requestType;
    }

    // [HELPER] Cek izin
    public final boolean checkPermission() {
        // A null requestType makes the string switch throw NullPointerException. An unknown
        // keyword returns false straight away, with no request and no toast.
        switch (requestType) {
            case "kamera": {
                // Izin kamera
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the rationale branch is taken, nothing else runs in this case, so no
                    // request is made and only the shared toast after the switch appears.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                        // Menampilkan penjelasan
                    } else {
                        // Permintaan izin langsung
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 8);
                    }
                } else {
                    // Izin kamera diaktifkan
                    return true;
                }
                // Every case that is not granted breaks out of the switch instead of returning, so
                // all of them reach the same toast and false result.
                break;
            }
            case "lokasi": {
                // Izin lokasi
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // Menampilkan penjelasan
                    } else {
                        // Permintaan izin langsung
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 6);
                    }
                } else {
                    // Izin lokasi diaktifkan
                    return true;
                }
                break;
            }
            case "write": {
                // Izin menulis
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Menampilkan penjelasan
                    } else {
                        // Permintaan izin langsung
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    // Izin storage diaktifkan
                    return true;
                }
                break;
            }
            case "galeri": {
                // Izin membaca galeri
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Menampilkan penjelasan
                    } else {
                        // Permintaan izin langsung
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    // Izin storage diaktifkan
                    return true;
                }
                break;
            }
            default:
                return false;
        }
        // Tampilkan pesan izin
        Toast.makeText(context, context.getResources().getString(R.string.get_permission_first), Toast.LENGTH_SHORT).show();
        // A request's outcome comes later through the activity's permission-result callback, never
        // through this return value.
        return false;
    }
}
