/*
 * Error callback for loading a URL: it logs the URL with the error's string form through
 * zzbzt.zzj, then calls the listener's zza with null.
 */
package ads.screen;

import com.google.android.gms.internal.ads.zzalm;
import com.google.android.gms.internal.ads.zzalr;
import com.google.android.gms.internal.ads.zzbzt;

public final class UrlLoadErrorListener implements zzalm {
    public final String url;
    public final UrlLoadResultListener listener;

    public UrlLoadErrorListener(String url, UrlLoadResultListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void zza(zzalr e) {
        zzbzt.zzj("Failed to load URL: " + url + "\n" + e.toString());
        listener.zza(null);
    }
}
