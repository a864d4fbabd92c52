/*
 * Interface reached through a binder, whose startTest takes an ad unit id and two wrapped objects.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OutOfContextTester extends IInterface {
    void startTest(String adUnitId, IObjectWrapper context, IObjectWrapper extras);
}
