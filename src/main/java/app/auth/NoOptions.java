package app.auth;

public final class NoOptions implements com.google.android.gms.common.api.a_2.c_2 {
    public static final NoOptions INSTANCE = new NoOptions();
}
