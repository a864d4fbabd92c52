// Stand-in for a Mobile Ads SDK internal: a service's state with a pending change; refresh() applies the state.
package service;

public abstract class ServiceState {
    public Object pending;

    public abstract void refresh();
}
