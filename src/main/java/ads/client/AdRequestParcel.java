package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.n_2;
import com.google.android.gms.internal.ads.zzbzu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parcel.SafeParcelableBase;

public final class AdRequestParcel extends SafeParcelableBase {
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
    @Deprecated
    public final boolean designedForFamilies;
    public final int maxAdContentRating;
    public final String requestAgent;
    public final List categoryExclusions;
    public final String userAgentOverride;
    @Deprecated
    public final int requestFlags;
    @Deprecated
    public final long timestamp;
    public final boolean forceNetworkLoad;
    public final ContentInfo contentInfo;
    public final RatingOptions ratingOptions;
    public final int timeoutMillis;
    public final int mediaType;
    public final Bundle publisherExtras;
    public final String requestUrl;

    public AdRequestParcel(int version, long timestamp, Bundle extras, int requestFlags, List keywords, boolean testRequest,
        int mediaType, boolean forceNetworkLoad, String contentUrl, ContentInfo contentInfo, Location location, String requestUrl,
        Bundle customTargeting, Bundle publisherExtras, List testDevices, String mediationTag, String contentKeyword, boolean designedForFamilies,
        RatingOptions ratingOptions, int maxAdContentRating, String requestAgent, List categoryExclusions, int timeoutMillis, String userAgentOverride) {
        this.version = version;
        this.timestamp = timestamp;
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

    public final boolean equals(Object other) {
        if (!(other instanceof AdRequestParcel)) {
            return false;
        } else {
            AdRequestParcel that = (AdRequestParcel) other;
            return this.version == that.version
                    && this.timestamp == that.timestamp
                    && zzbzu.zza(this.extras, that.extras)
                    && this.requestFlags == that.requestFlags
                    && n_2.a(this.keywords, that.keywords)
                    && this.testRequest == that.testRequest
                    && this.mediaType == that.mediaType
                    && this.forceNetworkLoad == that.forceNetworkLoad
                    && n_2.a(this.contentUrl, that.contentUrl)
                    && n_2.a(this.contentInfo, that.contentInfo)
                    && n_2.a(this.location, that.location)
                    && n_2.a(this.requestUrl, that.requestUrl)
                    && zzbzu.zza(this.customTargeting, that.customTargeting)
                    && zzbzu.zza(this.publisherExtras, that.publisherExtras)
                    && n_2.a(this.testDevices, that.testDevices)
                    && n_2.a(this.mediationTag, that.mediationTag)
                    && n_2.a(this.contentKeyword, that.contentKeyword)
                    && this.designedForFamilies == that.designedForFamilies
                    && this.maxAdContentRating == that.maxAdContentRating
                    && n_2.a(this.requestAgent, that.requestAgent)
                    && n_2.a(this.categoryExclusions, that.categoryExclusions)
                    && this.timeoutMillis == that.timeoutMillis
                    && n_2.a(this.userAgentOverride, that.userAgentOverride);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = g0_2.G(20293, parcel);
        g0_2.t(parcel,1,this.version);
        g0_2.w(parcel,2,this.timestamp);
        g0_2.p(parcel,3,this.extras,false);
        g0_2.t(parcel,4,this.requestFlags);
        g0_2.B(parcel,5,this.keywords);
        g0_2.n(parcel,6,this.testRequest);
        g0_2.t(parcel,7,this.mediaType);
        g0_2.n(parcel,8,this.forceNetworkLoad);
        g0_2.z(parcel,9,this.contentUrl,false);
        g0_2.y(parcel,10,this.contentInfo,flags,false);
        g0_2.y(parcel,11,this.location,flags,false);
        g0_2.z(parcel,12,this.requestUrl,false);
        g0_2.p(parcel,13,this.customTargeting,false);
        g0_2.p(parcel,14,this.publisherExtras,false);
        g0_2.B(parcel,15,this.testDevices);
        g0_2.z(parcel,16,this.mediationTag,false);
        g0_2.z(parcel,17,this.contentKeyword,false);
        g0_2.n(parcel,18,this.designedForFamilies);
        g0_2.y(parcel,19,this.ratingOptions,flags,false);
        g0_2.t(parcel,20,this.maxAdContentRating);
        g0_2.z(parcel,21,this.requestAgent,false);
        g0_2.B(parcel,22,this.categoryExclusions);
        g0_2.t(parcel,23,this.timeoutMillis);
        g0_2.z(parcel,24,this.userAgentOverride,false);
        g0_2.J(header,parcel);
    }
}
