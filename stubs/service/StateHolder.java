// Stand-in for a Mobile Ads SDK internal: holds a ServiceState.
package service;

public class StateHolder {
    public ServiceState state;
}
