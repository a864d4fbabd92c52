// Stand-in for a Mobile Ads SDK internal: the client-wide settings, whose flags read a flag's value.
package client;

import com.google.android.gms.internal.ads.zzbbc;

public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object zzb(zzbbc flag) {
            return flag.zze();
        }
    }
}
