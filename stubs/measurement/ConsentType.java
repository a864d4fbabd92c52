// Stand-in for a Firebase measurement internal: the kinds of consent an app sets.
package measurement;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
