// Stand-in for play-services-auth's credentials GmsClient, served only under the package
// com/google/android/gms/internal/auth-api, which Java source can't name.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zbo extends GmsClient<IInterface> {
    public zbo(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options,
               GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 68, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // A binder from another process gives null here; the SDK's own client wraps such a binder
        // in a proxy instead.
        return binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
