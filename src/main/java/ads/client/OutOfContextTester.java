package ads.client;

import android.os.IInterface;

import remote.RemoteObject;

public interface OutOfContextTester extends IInterface {
    void startTest(String adUnitId, RemoteObject context, RemoteObject extras);
}
