package app.auth;

public interface AuthClient extends com.google.android.gms.common.api.a_2.e_2 {
    void connect();

    void setCallback(w5.e_2 callback);
}
