package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        ArrayList keywords = null;
        String contentUrl = null;
        ContentInfo contentInfo = null;
        Location location = null;
        String requestUrl = null;
        Bundle customTargeting = null;
        Bundle publisherExtras = null;
        ArrayList testDevices = null;
        String mediationTag = null;
        String contentKeyword = null;
        RatingOptions ratingOptions = null;
        String requestAgent = null;
        ArrayList categoryExclusions = null;
        String userAgentOverride = null;
        long timestamp = 0L;
        int version = 0;
        int requestFlags = 0;
        boolean testRequest = false;
        int mediaType = 0;
        boolean forceNetworkLoad = false;
        boolean designedForFamilies = false;
        int maxAdContentRating = 0;
        int timeoutMillis = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\u0004':
                    requestFlags = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    keywords = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0006':
                    testRequest = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0007':
                    mediaType = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    forceNetworkLoad = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    contentUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    contentInfo = SafeParcelReader.createParcelable(parcel, header, ContentInfo.CREATOR);
                    break;
                case '\u000b':
                    location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case '\f':
                    requestUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case '\r':
                    customTargeting = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\u000e':
                    publisherExtras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\u000f':
                    testDevices = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0010':
                    mediationTag = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0011':
                    contentKeyword = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0012':
                    designedForFamilies = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0013':
                    ratingOptions = SafeParcelReader.createParcelable(parcel, header, RatingOptions.CREATOR);
                    break;
                case '\u0014':
                    maxAdContentRating = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0015':
                    requestAgent = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0016':
                    categoryExclusions = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0017':
                    timeoutMillis = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0018':
                    userAgentOverride = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(
                version,
                timestamp,
                extras,
                requestFlags,
                keywords,
                testRequest,
                mediaType,
                forceNetworkLoad,
                contentUrl,
                contentInfo,
                location,
                requestUrl,
                customTargeting,
                publisherExtras,
                testDevices,
                mediationTag,
                contentKeyword,
                designedForFamilies,
                ratingOptions,
                maxAdContentRating,
                requestAgent,
                categoryExclusions,
                timeoutMillis,
                userAgentOverride
        );
    }

    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
