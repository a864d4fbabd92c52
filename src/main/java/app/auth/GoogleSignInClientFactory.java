/*
 * AuthApi registers this client factory for Google sign-in. It reports the scopes implied by a
 * GoogleSignInOptions and builds the client by handing the cast options and all other arguments
 * straight to the zbe constructor.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.internal.zbe;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final List getImpliedScopes(Object apiOptions) {
        GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
        // With no options there are no implied scopes; otherwise the scopes are copied into a new
        // list, so changing the result leaves the options untouched.
        return options == null ? Collections.emptyList() : new ArrayList<>(options.getScopes());
    }


  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
                                  GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                  GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) apiOptions;
    return new zbe(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
  }
}
