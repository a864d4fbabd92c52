// Stand-in for a Mobile Ads SDK internal: the rating options of an ad request; it carries no fields here.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RatingOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RatingOptions> CREATOR = new Parcelable.Creator<RatingOptions>() {
        @Override
        public RatingOptions createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new RatingOptions();
        }

        @Override
        public RatingOptions[] newArray(int size) {
            return new RatingOptions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
