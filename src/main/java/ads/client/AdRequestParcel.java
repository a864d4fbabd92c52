/*
 * Ad request with final fields that crosses processes as a SafeParcelable. The constructor stores
 * every argument, replacing null extras, customTargeting and categoryExclusions with empty ones.
 * writeToParcel writes each field under its own numeric id, and AdRequestParcelCreator reads the
 * fields back by those ids into this constructor. equals compares bundles through zzbzu.zza and
 * other references through Objects.equal.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.zzbzu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * The platform uses this to rebuild instances from a Parcel, and its field ids must match
     * those in writeToParcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final int version;
    public final Bundle extras;
    public final List keywords;
    public final boolean testRequest;
    public final String contentUrl;
    public final Location location;
    public final Bundle customTargeting;
    public final List testDevices;
    public final String mediationTag;
    public final String contentKeyword;
    /**
     * Deprecated, but still written as field 18 and still counted in equals and hashCode.
     */
    @Deprecated
    public final boolean designedForFamilies;
    public final int maxAdContentRating;
    public final String requestAgent;
    public final List categoryExclusions;
    public final String userAgentOverride;
    /**
     * Deprecated, but still written as field 4 and compared in equals.
     */
    @Deprecated
    public final int requestFlags;
    /**
     * Deprecated, but still written as field 2 and compared in equals.
     */
    @Deprecated
    public final long timestamp;
    public final boolean forceNetworkLoad;
    public final ContentInfo contentInfo;
    public final RatingOptions ratingOptions;
    public final int timeoutMillis;
    public final int mediaType;
    public final Bundle publisherExtras;
    public final String requestUrl;

    /**
     * Parameters follow the wire ids 1 to 24 in order, so the nth argument is field n, which is
     * how both the creator and AdRequestBuilder.build call it. Swapping two arguments of the same
     * type, such as the three Bundles or the String values, still compiles but stores them in the
     * wrong fields.
     */
    public AdRequestParcel(int version, long timestamp, Bundle extras, int requestFlags, List keywords, boolean testRequest,
        int mediaType, boolean forceNetworkLoad, String contentUrl, ContentInfo contentInfo, Location location, String requestUrl,
        Bundle customTargeting, Bundle publisherExtras, List testDevices, String mediationTag, String contentKeyword, boolean designedForFamilies,
        RatingOptions ratingOptions, int maxAdContentRating, String requestAgent, List categoryExclusions, int timeoutMillis, String userAgentOverride) {
        this.version = version;
        this.timestamp = timestamp;
        // Only extras, customTargeting and categoryExclusions are given empty defaults, so these
        // three are never null. publisherExtras, keywords and testDevices can stay null, for
        // example when they are read from a parcel that omitted them.
        if (extras == null) {
            extras = new Bundle();
        }

        this.extras = extras;
        this.requestFlags = requestFlags;
        this.keywords = keywords;
        this.testRequest = testRequest;
        this.mediaType = mediaType;
        this.forceNetworkLoad = forceNetworkLoad;
        this.contentUrl = contentUrl;
        this.contentInfo = contentInfo;
        this.location = location;
        this.requestUrl = requestUrl;
        if (customTargeting == null) {
            customTargeting = new Bundle();
        }

        this.customTargeting = customTargeting;
        this.publisherExtras = publisherExtras;
        this.testDevices = testDevices;
        this.mediationTag = mediationTag;
        this.contentKeyword = contentKeyword;
        this.designedForFamilies = designedForFamilies;
        this.ratingOptions = ratingOptions;
        this.maxAdContentRating = maxAdContentRating;
        this.requestAgent = requestAgent;
        if (categoryExclusions == null) {
            categoryExclusions = new ArrayList();
        }

        this.categoryExclusions = categoryExclusions;
        this.timeoutMillis = timeoutMillis;
        this.userAgentOverride = userAgentOverride;
    }

    // ratingOptions takes no part in hashCode and equals
    public final int hashCode() {
        // Primitives are boxed so that Arrays.hashCode can combine every field except
        // ratingOptions from one array.
        return Arrays.hashCode(new Object[] {
                Integer.valueOf(this.version),
                Long.valueOf(this.timestamp),
                this.extras,
                Integer.valueOf(this.requestFlags),
                this.keywords,
                Boolean.valueOf(this.testRequest),
                Integer.valueOf(this.mediaType),
                Boolean.valueOf(this.forceNetworkLoad),
                this.contentUrl,
                this.contentInfo,
                this.location,
                this.requestUrl,
                this.customTargeting,
                this.publisherExtras,
                this.testDevices,
                this.mediationTag,
                this.contentKeyword,
                Boolean.valueOf(this.designedForFamilies),
                Integer.valueOf(this.maxAdContentRating),
                this.requestAgent,
                this.categoryExclusions,
                Integer.valueOf(this.timeoutMillis),
                this.userAgentOverride
        });
    }

    /**
     * Any object that is not an AdRequestParcel, including null, gives false at once.
     * Objects.equal treats two null references as equal, so two requests that both lack a
     * contentUrl still match on that field.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof AdRequestParcel)) {
            return false;
        } else {
            AdRequestParcel that = (AdRequestParcel) other;
            return this.version == that.version
                    && this.timestamp == that.timestamp
                    && zzbzu.zza(this.extras, that.extras)
                    && this.requestFlags == that.requestFlags
                    && Objects.equal(this.keywords, that.keywords)
                    && this.testRequest == that.testRequest
                    && this.mediaType == that.mediaType
                    && this.forceNetworkLoad == that.forceNetworkLoad
                    && Objects.equal(this.contentUrl, that.contentUrl)
                    && Objects.equal(this.contentInfo, that.contentInfo)
                    && Objects.equal(this.location, that.location)
                    && Objects.equal(this.requestUrl, that.requestUrl)
                    && zzbzu.zza(this.customTargeting, that.customTargeting)
                    && zzbzu.zza(this.publisherExtras, that.publisherExtras)
                    && Objects.equal(this.testDevices, that.testDevices)
                    && Objects.equal(this.mediationTag, that.mediationTag)
                    && Objects.equal(this.contentKeyword, that.contentKeyword)
                    && this.designedForFamilies == that.designedForFamilies
                    && this.maxAdContentRating == that.maxAdContentRating
                    && Objects.equal(this.requestAgent, that.requestAgent)
                    && Objects.equal(this.categoryExclusions, that.categoryExclusions)
                    && this.timeoutMillis == that.timeoutMillis
                    && Objects.equal(this.userAgentOverride, that.userAgentOverride);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader later fills with the
        // object's total length. The reader's validateObjectHeader uses that length to find where
        // this object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 24 are the contract with AdRequestParcelCreator. An id must keep its type, and
        // a new field needs a new id on both sides.
        SafeParcelWriter.writeInt(parcel,1,this.version);
        SafeParcelWriter.writeLong(parcel,2,this.timestamp);
        // The false flag leaves a null value out of the parcel entirely, so on reading that field
        // keeps the creator's default. For example, a null contentUrl comes back as null.
        SafeParcelWriter.writeBundle(parcel,3,this.extras,false);
        SafeParcelWriter.writeInt(parcel,4,this.requestFlags);
        SafeParcelWriter.writeStringList(parcel,5,this.keywords,false);
        SafeParcelWriter.writeBoolean(parcel,6,this.testRequest);
        SafeParcelWriter.writeInt(parcel,7,this.mediaType);
        SafeParcelWriter.writeBoolean(parcel,8,this.forceNetworkLoad);
        SafeParcelWriter.writeString(parcel,9,this.contentUrl,false);
        SafeParcelWriter.writeParcelable(parcel,10,this.contentInfo,flags,false);
        SafeParcelWriter.writeParcelable(parcel,11,this.location,flags,false);
        SafeParcelWriter.writeString(parcel,12,this.requestUrl,false);
        SafeParcelWriter.writeBundle(parcel,13,this.customTargeting,false);
        SafeParcelWriter.writeBundle(parcel,14,this.publisherExtras,false);
        SafeParcelWriter.writeStringList(parcel,15,this.testDevices,false);
        SafeParcelWriter.writeString(parcel,16,this.mediationTag,false);
        SafeParcelWriter.writeString(parcel,17,this.contentKeyword,false);
        SafeParcelWriter.writeBoolean(parcel,18,this.designedForFamilies);
        // ratingOptions is written as field 19 even though equals and hashCode ignore it, so two
        // equal requests can produce different parcels.
        SafeParcelWriter.writeParcelable(parcel,19,this.ratingOptions,flags,false);
        SafeParcelWriter.writeInt(parcel,20,this.maxAdContentRating);
        SafeParcelWriter.writeString(parcel,21,this.requestAgent,false);
        SafeParcelWriter.writeStringList(parcel,22,this.categoryExclusions,false);
        SafeParcelWriter.writeInt(parcel,23,this.timeoutMillis);
        SafeParcelWriter.writeString(parcel,24,this.userAgentOverride,false);
        SafeParcelWriter.finishObjectHeader(parcel,header);
    }
}
