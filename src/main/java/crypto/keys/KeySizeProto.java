package crypto.keys;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeySizeProto extends GeneratedMessageLite<KeySizeProto, KeySizeProto.Builder> implements MessageLiteOrBuilder {
    private static final KeySizeProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile Parser<KeySizeProto> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private int keySize_;
    private AesCmacParams params_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeySizeProto, KeySizeProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeySizeProto.getDefaultInstance());
        }
    }

    static {
        KeySizeProto keySizeProto = new KeySizeProto();
        DEFAULT_INSTANCE = keySizeProto;
        GeneratedMessageLite.registerDefaultInstance(KeySizeProto.class, keySizeProto);
    }

    public static void setParams(KeySizeProto keySizeProto, AesCmacParams params) {
        keySizeProto.getClass();
        keySizeProto.params_ = params;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t", new Object[]{"keySize_", "params_"});
            case NEW_MUTABLE_INSTANCE:
                return new KeySizeProto();
            case NEW_BUILDER:
                return new KeySizeProto.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeySizeProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeySizeProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, registry);
    }

    public static KeySizeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearKeySize(KeySizeProto keySizeProto) {
        keySizeProto.keySize_ = 0;
    }

    public static KeySizeProto.Builder newBuilder() {
        return (KeySizeProto.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }
}
