/*
 * Protobuf-lite message for an RSA public key record with three fields: an int version, an
 * optional nested RsaParams, and raw key bytes. The Builder calls copyOnWrite before each change
 * and then routes it through the static write, reset and merge helpers, which call the message's
 * own setters on the builder's copy, so a message returned by build is not altered by later
 * builder calls. Every parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite.
 * dynamicMethod answers the runtime's requests for new instances, builders, field layout and a
 * parser that is created on first use.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RsaSsaPkcs1PublicKey extends GeneratedMessageLite<RsaSsaPkcs1PublicKey, RsaSsaPkcs1PublicKey.Builder> implements RsaSsaPublicKeyOrBuilder {
    /**
     * Starts from the default instance; each getter reads the builder's current copy, so it
     * reflects edits made so far.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RsaSsaPkcs1PublicKey, RsaSsaPkcs1PublicKey.Builder> implements RsaSsaPublicKeyOrBuilder {
        public Builder() {
            super(RsaSsaPkcs1PublicKey.getDefaultInstance());
        }

        /**
         * The key bytes return to the default instance's value, which is ByteString.EMPTY from the
         * constructor.
         */
        public RsaSsaPkcs1PublicKey.Builder clearKeyValue() {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.resetKeyValue((RsaSsaPkcs1PublicKey) this.instance);
            return this;
        }

        /**
         * After clearing, hasPublicKey is false and getPublicKey returns
         * RsaParams.getDefaultInstance() rather than null.
         */
        public RsaSsaPkcs1PublicKey.Builder clearPublicKey() {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.resetPublicKey((RsaSsaPkcs1PublicKey) this.instance);
            return this;
        }

        /**
         * The version returns to 0, the same as a fresh message.
         */
        public RsaSsaPkcs1PublicKey.Builder clearVersion() {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.resetVersion((RsaSsaPkcs1PublicKey) this.instance);
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return ((RsaSsaPkcs1PublicKey) this.instance).getKeyValue();
        }

        @Override
        public RsaParams getPublicKey() {
            return ((RsaSsaPkcs1PublicKey) this.instance).getPublicKey();
        }

        @Override
        public boolean hasPublicKey() {
            return ((RsaSsaPkcs1PublicKey) this.instance).hasPublicKey();
        }

        @Override
        public int getVersion() {
            return ((RsaSsaPkcs1PublicKey) this.instance).getVersion();
        }

        /**
         * If no params are held yet, or the held value is the RsaParams default instance, value is
         * stored as is; otherwise it is combined with the params already present.
         */
        public RsaSsaPkcs1PublicKey.Builder mergePublicKey(RsaParams value) {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.mergePublicKeyInto((RsaSsaPkcs1PublicKey) this.instance, value);
            return this;
        }

        public RsaSsaPkcs1PublicKey.Builder setKeyValue(ByteString value) {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.writeKeyValue((RsaSsaPkcs1PublicKey) this.instance, value);
            return this;
        }

        /**
         * The given builder is built at this moment, so later edits to that builder do not reach
         * this message.
         */
        public RsaSsaPkcs1PublicKey.Builder setPublicKey(RsaParams.Builder builderForValue) {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.writePublicKey((RsaSsaPkcs1PublicKey) this.instance, (RsaParams) builderForValue.build());
            return this;
        }

        public RsaSsaPkcs1PublicKey.Builder setPublicKey(RsaParams value) {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.writePublicKey((RsaSsaPkcs1PublicKey) this.instance, value);
            return this;
        }

        public RsaSsaPkcs1PublicKey.Builder setVersion(int value) {
            this.copyOnWrite();
            RsaSsaPkcs1PublicKey.writeVersion((RsaSsaPkcs1PublicKey) this.instance, value);
            return this;
        }
    }

    /**
     * The static helpers below forward to the instance setters and clearers; the Builder applies
     * them to its own copy after copyOnWrite.
     */
    public static void writeVersion(RsaSsaPkcs1PublicKey key, int version) {
        key.setVersion(version);
    }

    public static void resetVersion(RsaSsaPkcs1PublicKey key) {
        key.clearVersion();
    }

    public static void writePublicKey(RsaSsaPkcs1PublicKey key, RsaParams value) {
        key.setPublicKey(value);
    }

    public static void mergePublicKeyInto(RsaSsaPkcs1PublicKey key, RsaParams value) {
        key.mergePublicKey(value);
    }

    public static void resetPublicKey(RsaSsaPkcs1PublicKey key) {
        key.clearPublicKey();
    }

    public static void writeKeyValue(RsaSsaPkcs1PublicKey key, ByteString value) {
        key.setKeyValue(value);
    }

    public static void resetKeyValue(RsaSsaPkcs1PublicKey key) {
        key.clearKeyValue();
    }

    /**
     * Shared empty message set up in the static block; it serves as the prototype for parsing and
     * builders and as the value cleared fields fall back to.
     */
    private static final RsaSsaPkcs1PublicKey DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request; volatile lets other threads see the published
     * parser, which the double-checked lock in dynamicMethod relies on.
     */
    private static volatile Parser<RsaSsaPkcs1PublicKey> PARSER;
    /**
     * Wire tag numbers 1, 2 and 3 follow the order of the field names given in BUILD_MESSAGE_INFO.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 2;
    /**
     * Null means no params are set; getPublicKey substitutes the RsaParams default instance.
     */
    private RsaParams publicKey_;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private ByteString keyValue_;

    /**
     * keyValue_ starts as ByteString.EMPTY so getKeyValue never returns null; version_ starts at 0
     * and publicKey_ at null.
     */
    public RsaSsaPkcs1PublicKey() {
        this.keyValue_ = ByteString.EMPTY;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    /**
     * value.getClass() throws NullPointerException on null before assignment, so clearPublicKey is
     * the only path that sets the field to null.
     */
    public final void setPublicKey(RsaParams value) {
        value.getClass();
        this.publicKey_ = value;
    }

    /**
     * Same null check as setPublicKey, done before any existing state is read.
     */
    public final void mergePublicKey(RsaParams value) {
        value.getClass();
        RsaParams publicKey_ = this.publicKey_;
        // A missing value and the default instance are treated alike: in both cases the incoming
        // params replace the field outright.
        if (publicKey_ != null && publicKey_ != RsaParams.getDefaultInstance()) {
            this.publicKey_ = (RsaParams) (RsaParams.newBuilder(this.publicKey_).L1(value).buildPartial());
        } else {
            this.publicKey_ = value;
        }
    }

    private void clearPublicKey() {
        this.publicKey_ = null;
    }

    @Override
    public RsaParams getPublicKey() {
        return this.publicKey_ == null ? RsaParams.getDefaultInstance() : this.publicKey_;
    }

    @Override
    public boolean hasPublicKey() {
        return this.publicKey_ != null;
    }

    /**
     * Rejects null via getClass(), keeping the non-null guarantee that the constructor sets up.
     */
    private void setKeyValue(ByteString value) {
        value.getClass();
        this.keyValue_ = value;
    }

    /**
     * Copies the field from the default instance, which holds ByteString.EMPTY.
     */
    private void clearKeyValue() {
        this.keyValue_ = DEFAULT_INSTANCE.keyValue_;
    }

    @Override
    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    /**
     * Each parseFrom overload below passes DEFAULT_INSTANCE as the prototype; malformed input ends
     * in InvalidProtocolBufferException, and the stream variants may also throw IOException.
     */
    public static RsaSsaPkcs1PublicKey parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(InputStream input) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited variants read a varint length prefix first, so several messages can be read one
     * after another from a single stream.
     */
    public static RsaSsaPkcs1PublicKey parseDelimitedFrom(InputStream input) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RsaSsaPkcs1PublicKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(CodedInputStream input) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.q2(DEFAULT_INSTANCE, input);
    }

    public static RsaSsaPkcs1PublicKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RsaSsaPkcs1PublicKey) GeneratedMessageLite.r2(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The plain overload starts from empty fields; the overload taking a prototype starts with
     * that message's field values.
     */
    public static RsaSsaPkcs1PublicKey.Builder newBuilder() {
        return (RsaSsaPkcs1PublicKey.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RsaSsaPkcs1PublicKey.Builder newBuilder(RsaSsaPkcs1PublicKey prototype) {
        return (RsaSsaPkcs1PublicKey.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Operations requested by the protobuf runtime: instances, builders, schema info and the parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RsaSsaPkcs1PublicKey();
            case NEW_BUILDER:
                return new RsaSsaPkcs1PublicKey.Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime matches these names to the private fields, so renaming a field
                // without changing this array breaks serialization.
                Object[] objects = new Object[]{"version_", "publicKey_", "keyValue_"};
                RsaSsaPkcs1PublicKey key = DEFAULT_INSTANCE;
                return new RawMessageInfo(key, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RsaSsaPkcs1PublicKey> parser = PARSER;
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from creating separate parsers.
                if (parser == null) {
                    synchronized (RsaSsaPkcs1PublicKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            // Always reports the message as initialized, so building never fails for a missing
            // field; the matching set request is ignored.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request from the runtime is refused with
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registration lets GeneratedMessageLite look up this default by class; it runs once, when
        // the class is loaded.
        DEFAULT_INSTANCE = new RsaSsaPkcs1PublicKey();
        GeneratedMessageLite.registerDefaultInstance(app.keys.RsaSsaPkcs1PublicKey.class, DEFAULT_INSTANCE);
    }

    public static RsaSsaPkcs1PublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static RsaSsaPkcs1PublicKey defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType goes through dynamicMethod's GET_PARSER case, so it returns the same lazily
     * created parser.
     */
    public static Parser<RsaSsaPkcs1PublicKey> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
