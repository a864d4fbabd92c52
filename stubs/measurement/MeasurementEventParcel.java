// Stand-in for a Firebase measurement internal: the parcel describing one app's measurement event/record.
package measurement;

public class MeasurementEventParcel {
    /** The app (package) the record is for, and its consent setting. */
    public String name;
    public Object consentValue;
}
