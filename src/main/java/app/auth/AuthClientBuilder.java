/*
 * Builds sign-in clients for an API that takes no options. The caller's context, looper, client
 * settings and connection callbacks are passed straight through to the client constructor.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AuthClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, NoOptions> {

    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings,
            NoOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options argument is ignored. The extra bundle the client receives is derived from
        // clientSettings alone, so both values come from the same settings object.
        return new SignInClientImpl(context, looper, true, clientSettings,
                SignInClientImpl.createBundleFromClientSettings(clientSettings), callbacks, failedListener);
    }
}
