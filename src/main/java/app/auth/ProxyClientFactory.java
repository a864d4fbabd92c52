/*
 * Client factory behind ProxyApi: it casts the options to AuthProxyOptions and passes them, with
 * the context, looper, settings and callbacks, to the zzbe constructor. Its callback parameters
 * use the internal ConnectionCallbacks and OnConnectionFailedListener types.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class ProxyClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
                                  ConnectionCallbacks connectionCallbacks,
                                  OnConnectionFailedListener connectionFailedListener) {
    // Anything other than AuthProxyOptions throws ClassCastException here, while a null passes the
    // cast.
    AuthProxyOptions proxyOptions = (AuthProxyOptions) apiOptions;
    return new zzbe(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
  }
}
