package crypto.keys;

public final class KeyValueProto extends com.google.crypto.tink.shaded.protobuf.n_2<KeyValueProto, KeyValueProto.Builder> implements w7.q_2 {
    private static final KeyValueProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile w7.t_2<KeyValueProto> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private w7.c_2 keyValue_ = w7.c_2.r;
    private v7.c_2 params_;
    private int version_;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.n_2.a_2<KeyValueProto, KeyValueProto.Builder> implements w7.q_2 {
        public Builder() {
            super(KeyValueProto.getDefaultInstance());
        }
    }

    static {
        KeyValueProto keyValueProto = new KeyValueProto();
        DEFAULT_INSTANCE = keyValueProto;
        com.google.crypto.tink.shaded.protobuf.n_2.t(KeyValueProto.class, keyValueProto);
    }

    public static void setKeyValue(KeyValueProto keyValueProto, w7.c_2.f_2 keyValue) {
        keyValueProto.getClass();
        keyValueProto.keyValue_ = keyValue;
    }

    public static void setParams(KeyValueProto keyValueProto, v7.c_2 params) {
        keyValueProto.getClass();
        params.getClass();
        keyValueProto.params_ = params;
    }

    @Override
    public final Object m(com.google.crypto.tink.shaded.protobuf.n_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new w7.w_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new KeyValueProto();
            case 4:
                return new KeyValueProto.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w7.t_2<KeyValueProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.n_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueProto.Builder newBuilder() {
        return (KeyValueProto.Builder) DEFAULT_INSTANCE.l();
    }

    public static KeyValueProto parseFrom(w7.c_2 value, com.google.crypto.tink.shaded.protobuf.i_2 registry) {
        return com.google.crypto.tink.shaded.protobuf.n_2.q(DEFAULT_INSTANCE, value, registry);
    }

    public static KeyValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyValueProto keyValueProto) {
        keyValueProto.version_ = 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final w7.c_2 getKeyValue() {
        return this.keyValue_;
    }

    public final v7.c_2 getParams() {
        v7.c_2 params = this.params_;
        return params == null ? v7.c_2.w() : params;
    }
}
