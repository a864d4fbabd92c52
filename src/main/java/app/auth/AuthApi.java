/*
 * Builds, once at class load, the registration objects for the deprecated credentials API and for
 * Google sign-in. Each pairs a display name with a client factory and a fresh client key.
 * CredentialsOptions carries the settings a credentials client is built with, and its nested
 * builder supplies those settings. ProxyApi is loaded before the two APIs are created.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.auth_api.zbl;

import java.util.Arrays;

public final class AuthApi {

    public static final Api<CredentialsOptions> credentialsApi;
    public static final Api<GoogleSignInOptions> googleSignInApi;

    static {
        // These are raw ClientKey instances, and each Api gets its own so that clients of the two
        // APIs are kept apart.
        Api.ClientKey credentialsKey = new Api.ClientKey<>();
        Api.ClientKey signInKey = new Api.ClientKey<>();
        CredentialsClientFactory credentialsBuilder = new CredentialsClientFactory();
        GoogleSignInClientFactory signInBuilder = new GoogleSignInClientFactory();
        // makes sure the proxy API is set up first
        Api<AuthProxyOptions> proxyApi = ProxyApi.proxyApi;
        credentialsApi = new Api<>("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
        googleSignInApi = new Api<>("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
        new zbl();
    }

    @Deprecated
    public static final class CredentialsOptions implements Api.ApiOptions {
        /**
         * Built from an untouched builder, so autoSignIn is false and accountName is null.
         */
        public static final CredentialsOptions DEFAULT = new CredentialsOptions(new CredentialsOptionsBuilder());
        public final boolean autoSignIn;
        public final String accountName;

        public CredentialsOptions(CredentialsOptionsBuilder credentialsOptionsBuilder) {
            // The builder holds a boxed Boolean, so a builder whose autoSignIn was set to null
            // fails here on unboxing.
            autoSignIn = credentialsOptionsBuilder.autoSignIn;
            accountName = credentialsOptionsBuilder.accountName;
        }

        @Override
        public final int hashCode() {
            // Hashes the same two values that equals compares, plus a constant null slot, so equal
            // options hash alike.
            return Arrays.hashCode(new Object[]{null, Boolean.valueOf(autoSignIn), accountName});
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CredentialsOptions)) {
                return false;
            }
            CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
            credentialsOptions.getClass();
            // Options are equal when autoSignIn matches and accountName matches, with two null
            // names counting as a match.
            return Objects.equal(null, null) && autoSignIn == credentialsOptions.autoSignIn && Objects.equal(accountName, credentialsOptions.accountName);
        }

        @Deprecated
        public static final class CredentialsOptionsBuilder {
            public Boolean autoSignIn = Boolean.FALSE;
            public String accountName;

            public CredentialsOptionsBuilder() {
            }

            public CredentialsOptionsBuilder(CredentialsOptions credentialsOptions) {
                // Calling getClass makes a null argument fail at once with a NullPointerException.
                credentialsOptions.getClass();
                autoSignIn = Boolean.valueOf(credentialsOptions.autoSignIn);
                accountName = credentialsOptions.accountName;
            }
        }
    }
}
