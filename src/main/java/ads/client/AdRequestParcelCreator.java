/*
 * Rebuilds an AdRequestParcel from the layout that AdRequestParcel.writeToParcel produces. It
 * finds where the object ends, then reads field headers until that point. Each known id is stored
 * in a matching local, and unknown ids are skipped. At the end, all the locals are passed to the
 * constructor, so any field not present keeps the default set here.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the data position where this object's fields stop, and the loop
        // must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Object fields absent from the parcel stay null. The constructor then turns a null
        // extras, customTargeting or categoryExclusions into an empty one, but leaves the other
        // absent fields null.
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
        // Absent primitives read as 0 or false, which differs from AdRequestBuilder: a missing
        // mediaType would read as 0, not -1. writeToParcel writes every primitive without a null
        // flag, so its own parcels never leave them out.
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
            // The field id sits in the header's low 16 bits, which the char cast below extracts.
            // For example, a header whose low 16 bits equal 20 goes to maxAdContentRating. The
            // full header is passed to each read call so that it consumes the right amount of
            // data.
            int header = parcel.readInt();
            switch((char)header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    requestFlags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    keywords = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    testRequest = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    mediaType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    forceNetworkLoad = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    contentUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    contentInfo = SafeParcelReader.createParcelable(parcel, header, ContentInfo.CREATOR);
                    break;
                case 11:
                    location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    requestUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    customTargeting = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 14:
                    publisherExtras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 15:
                    testDevices = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    mediationTag = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    contentKeyword = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    designedForFamilies = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    ratingOptions = SafeParcelReader.createParcelable(parcel, header, RatingOptions.CREATOR);
                    break;
                case 20:
                    maxAdContentRating = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    requestAgent = SafeParcelReader.createString(parcel, header);
                    break;
                case 22:
                    categoryExclusions = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 23:
                    timeoutMillis = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    userAgentOverride = SafeParcelReader.createString(parcel, header);
                    break;
                // An unknown id is skipped rather than rejected, so a parcel with extra fields
                // still reads. If an id appears twice, the later value overwrites the earlier one.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Confirms that reading stopped exactly at end; the library throws if it did not.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in id order, 1 to 24, matching the constructor's parameter order.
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

    /**
     * Returns an array of nulls of the requested length, which Parcelable.Creator requires for
     * typed array reads.
     */
    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
