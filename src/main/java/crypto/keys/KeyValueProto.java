package crypto.keys;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyValueProto extends GeneratedMessageLite<KeyValueProto, KeyValueProto.Builder> implements MessageLiteOrBuilder {
    private static final KeyValueProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser<KeyValueProto> PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_ = ByteString.EMPTY;
    private AesCmacParams params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueProto, KeyValueProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyValueProto.getDefaultInstance());
        }
    }

    static {
        KeyValueProto keyValueProto = new KeyValueProto();
        DEFAULT_INSTANCE = keyValueProto;
        GeneratedMessageLite.registerDefaultInstance(KeyValueProto.class, keyValueProto);
    }

    public static void setKeyValue(KeyValueProto keyValueProto, ByteString keyValue) {
        keyValueProto.getClass();
        keyValueProto.keyValue_ = keyValue;
    }

    public static void setParams(KeyValueProto keyValueProto, AesCmacParams params) {
        keyValueProto.getClass();
        params.getClass();
        keyValueProto.params_ = params;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\n\u0003\t", new Object[]{"version_", "keyValue_", "params_"});
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueProto();
            case NEW_BUILDER:
                return new KeyValueProto.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyValueProto> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueProto.class) {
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

    public static KeyValueProto.Builder newBuilder() {
        return (KeyValueProto.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueProto parseFrom(ByteString value, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, registry);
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

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }
}
