/*
 * Creates, once at class load, the proxy API registration named Auth.PROXY_API from a
 * ProxyClientFactory and a fresh client key; AuthApi reads it before building its own APIs.
 */
package app.auth;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyApi {
    public static final Api<AuthProxyOptions> proxyApi;

    static {
        Api.ClientKey proxyKey = new Api.ClientKey<>();
        ProxyClientFactory proxyBuilder = new ProxyClientFactory();
        proxyApi = new Api<>("Auth.PROXY_API", proxyBuilder, proxyKey);
        new zzbt();
    }
}
