/*
 * AuthApi registers this client factory for the credentials API. When a client is needed, it casts
 * the options to CredentialsOptions and passes them to the zbo constructor, together with the
 * context, looper, settings and callbacks unchanged.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbo;

public final class CredentialsClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
                                  GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                  GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Options of any other type throw ClassCastException here.
    AuthApi.CredentialsOptions credentialsOptions = (AuthApi.CredentialsOptions) apiOptions;
    return new zbo(context, looper, clientSettings, credentialsOptions, connectionCallbacks, connectionFailedListener);
  }
}
