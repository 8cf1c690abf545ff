/*
 * Defines a sign-in client that can connect and accept a callback.
 */
package app.auth;

public interface AuthClient extends com.google.android.gms.common.api.Api.Client {
    void connect();

    void setCallback(com.google.android.gms.signin.internal.zae callback);
}
