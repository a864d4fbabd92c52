// Stand-in for javax.inject.Provider (the Dagger-style provider the app.clock providers implement), not served.
package app.inject;

public interface InstanceProvider {
    Object get();
}
