/*
 * Marks an API as taking no options, with one shared INSTANCE.
 */
package app.auth;

public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    public static final app.auth.NoOptions INSTANCE = new app.auth.NoOptions();
}
