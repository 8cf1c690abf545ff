/*
 * Holds one shared builder for sign-in clients, exposed to code that constructs those clients.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public final class Auth {
    public static final AuthClientBuilder CLIENT_BUILDER = new AuthClientBuilder();

    static {
        new UnsupportedClientBuilder();
        new Scope("profile");
        new Scope("email");
    }
}
