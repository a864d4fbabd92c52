/*
 * Parcelable error value holding a message and a code; AdErrorParcelCreator rebuilds it from the
 * fields that writeToParcel writes.
 */
package ads.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.zzfba;
import com.google.android.gms.internal.ads.zzfpo;

import ads.client.AdError;

public final class AdErrorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();
    public final String message;
    public final int code;

    
    public AdErrorParcel(String message, int code) {
        // A null message becomes an empty string, so message is never null.
        this.message = message == null ? "" : message;
        this.code = code;
    }

    public static AdErrorParcel fromThrowable(Throwable t) {
        AdError adError = zzfba.zza(t);
        // When zzfpo.zzd returns true for the throwable's own message, the AdError's message is
        // used instead; the code always comes from the AdError.
        String message = zzfpo.zzd(t.getMessage()) ? adError.message : t.getMessage();

        return new AdErrorParcel(message, adError.code);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Field numbers 1 and 2 must match the cases in AdErrorParcelCreator.
        SafeParcelWriter.writeString(out, 1, this.message, false);
        SafeParcelWriter.writeInt(out, 2, this.code);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
