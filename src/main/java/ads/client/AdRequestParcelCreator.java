package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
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
                    version = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0002':
                    timestamp = ParcelReader.readLong(header, parcel);
                    break;
                case '\u0003':
                    extras = ParcelReader.readBundle(header, parcel);
                    break;
                case '\u0004':
                    requestFlags = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0005':
                    keywords = ParcelReader.readList(header, parcel);
                    break;
                case '\u0006':
                    testRequest = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\u0007':
                    mediaType = ParcelReader.readInt(header, parcel);
                    break;
                case '\b':
                    forceNetworkLoad = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\t':
                    contentUrl = ParcelReader.readString(header, parcel);
                    break;
                case '\n':
                    contentInfo = ParcelReader.readParcelable(parcel, header, ContentInfo.CREATOR);
                    break;
                case '\u000b':
                    location = ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                    break;
                case '\f':
                    requestUrl = ParcelReader.readString(header, parcel);
                    break;
                case '\r':
                    customTargeting = ParcelReader.readBundle(header, parcel);
                    break;
                case '\u000e':
                    publisherExtras = ParcelReader.readBundle(header, parcel);
                    break;
                case '\u000f':
                    testDevices = ParcelReader.readList(header, parcel);
                    break;
                case '\u0010':
                    mediationTag = ParcelReader.readString(header, parcel);
                    break;
                case '\u0011':
                    contentKeyword = ParcelReader.readString(header, parcel);
                    break;
                case '\u0012':
                    designedForFamilies = ParcelReader.readBoolean(header, parcel);
                    break;
                case '\u0013':
                    ratingOptions = ParcelReader.readParcelable(parcel, header, RatingOptions.CREATOR);
                    break;
                case '\u0014':
                    maxAdContentRating = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0015':
                    requestAgent = ParcelReader.readString(header, parcel);
                    break;
                case '\u0016':
                    categoryExclusions = ParcelReader.readList(header, parcel);
                    break;
                case '\u0017':
                    timeoutMillis = ParcelReader.readInt(header, parcel);
                    break;
                case '\u0018':
                    userAgentOverride = ParcelReader.readString(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
            }
        }

        ParcelReader.checkEnd(end, parcel);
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
