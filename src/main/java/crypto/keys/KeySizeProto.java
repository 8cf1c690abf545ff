package crypto.keys;

public final class KeySizeProto extends com.google.crypto.tink.shaded.protobuf.n_2<KeySizeProto, KeySizeProto.Builder> implements w7.q_2 {
    private static final KeySizeProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile w7.t_2<KeySizeProto> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private int keySize_;
    private v7.c_2 params_;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.n_2.a_2<KeySizeProto, KeySizeProto.Builder> implements w7.q_2 {
        public Builder() {
            super(KeySizeProto.getDefaultInstance());
        }
    }

    static {
        KeySizeProto keySizeProto = new KeySizeProto();
        DEFAULT_INSTANCE = keySizeProto;
        com.google.crypto.tink.shaded.protobuf.n_2.t(KeySizeProto.class, keySizeProto);
    }

    public static void setParams(KeySizeProto keySizeProto, v7.c_2 params) {
        keySizeProto.getClass();
        keySizeProto.params_ = params;
    }

    @Override
    public final Object m(com.google.crypto.tink.shaded.protobuf.n_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new w7.w_2(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new KeySizeProto();
            case 4:
                return new KeySizeProto.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w7.t_2<KeySizeProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeProto.class) {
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

    public static KeySizeProto parseFrom(w7.c_2 value, com.google.crypto.tink.shaded.protobuf.i_2 registry) {
        return com.google.crypto.tink.shaded.protobuf.n_2.q(DEFAULT_INSTANCE, value, registry);
    }

    public static KeySizeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearKeySize(KeySizeProto keySizeProto) {
        keySizeProto.keySize_ = 32;
    }

    public static KeySizeProto.Builder newBuilder() {
        return (KeySizeProto.Builder) DEFAULT_INSTANCE.l();
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final v7.c_2 getParams() {
        v7.c_2 params = this.params_;
        return params == null ? v7.c_2.w() : params;
    }
}
