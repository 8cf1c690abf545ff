package app.auth;

import android.content.Context;
import android.os.Looper;

public final class AuthClientBuilder extends com.google.android.gms.common.api.a_2.a_3<w5.a_2, NoOptions> {

    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, e5.c_2 clientSettings,
            com.google.android.gms.common.api.a_2.c_2 options,
            com.google.android.gms.common.api.c_2.a_2 callbacks,
            com.google.android.gms.common.api.c_2.b_2 failedListener) {
        NoOptions noOptions = (NoOptions) options;
        return new w5.a_2(context, looper, clientSettings, callbacks, failedListener);
    }
}
