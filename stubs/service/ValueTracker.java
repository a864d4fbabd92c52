// Stand-in for a Mobile Ads SDK internal: a value and the initial value it is reset to.
package service;

public class ValueTracker {
    public Object currentValue;
    public Object initialValue;
}
