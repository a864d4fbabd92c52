// Stand-in for the zxing barcode scanner screen (info.vividcode.android.zxing): there is no camera, so it finishes at once with no result.
package info.vividcode.android.zxing;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
