/*
 * Mutable holder of request options that build turns into an AdRequestParcel. Callers set its
 * public fields directly, and the constructor supplies the defaults: empty bundles and lists, -1
 * for media type and max content rating, and a 60000 ms timeout.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdRequestBuilder {
    /**
     * If a caller sets extras to null, the parcel constructor replaces it with an empty Bundle.
     */
    public Bundle extras = new Bundle();
    public List keywords;
    public int mediaType;
    public final Bundle customTargeting;
    public final Bundle publisherExtras;
    public final ArrayList testDevices;
    public int maxAdContentRating;
    public String requestAgent;
    public final ArrayList categoryExclusions;
    public int timeoutMillis;
    public boolean testRequest;

    public AdRequestBuilder() {
        this.keywords = new ArrayList();
        this.testRequest = false;
        this.mediaType = -1;
        this.customTargeting = new Bundle();
        this.publisherExtras = new Bundle();
        this.testDevices = new ArrayList();
        this.maxAdContentRating = -1;
        this.requestAgent = null;
        this.categoryExclusions = new ArrayList();
        this.timeoutMillis = 60000;
    }

    public final AdRequestParcel build() {
        // build hands over the builder's own bundles and lists, not copies, so changing them after
        // build also changes the parcel. Fields the builder lacks get fixed values, such as
        // version 8, timestamp -1 and request flags -1, or null and false.
        return new AdRequestParcel(8, -1L, this.extras, -1, this.keywords, this.testRequest, this.mediaType, false, null, null, null, null, this.customTargeting, this.publisherExtras, this.testDevices, null, null, false, null, this.maxAdContentRating, this.requestAgent, this.categoryExclusions, this.timeoutMillis, null);
    }
}
