/*
 * Defines an immutable protobuf-lite message with three fields: an int version, a nested Params
 * message and raw key bytes as a ByteString. Callers change values only through Builder, whose
 * setters copy the wrapped instance when needed and then call the private mutators on it. The
 * static parseFrom and parseDelimitedFrom overloads hand the input to the protobuf runtime with
 * DEFAULT_INSTANCE as the prototype. The runtime in turn calls dynamicMethod to create instances,
 * builders, the shared parser and the field layout.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.Builder> implements KeyOrBuilder {
    /**
     * Shared empty prototype: the static builders, the parse methods and getDefaultInstance all
     * use this one object, so it must never be mutated.
     */
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod; volatile so that the double-checked locking there publishes
     * a fully built parser to other threads.
     */
    private static volatile Parser<KeyMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as the empty ByteString rather than null, so getKeyValue never returns null, even on
     * a freshly parsed message that lacks field 3.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    /**
     * Stays null when field 2 is unset; hasParams tests for that null, and getParams substitutes
     * the default Params.
     */
    private Params params_;
    private int version_;

    static {
        // Registers the prototype so the runtime can look it up by class, for example when this
        // message is nested in another or parsed reflectively.
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public KeyMessage() {
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void resetVersion() {
        this.version_ = 0;
    }

    @Override
    public boolean hasParams() {
        return this.params_ != null;
    }

    @Override
    public Params getParams() {
        Params params = this.params_;
        // Returns the default Params instead of null, so an unset field reads as an empty message;
        // use hasParams to tell unset from set-but-empty.
        return params == null ? Params.getDefaultInstance() : params;
    }

    private void setParams(Params value) {
        // Calling getClass throws NullPointerException on a null argument, so the field can never
        // be set to null through this path.
        value.getClass();
        this.params_ = value;
    }

    private void mergeParams(Params value) {
        value.getClass();
        Params current = this.params_;
        // With nothing to merge into, the incoming value is stored as is instead of being copied
        // through a builder.
        if (current == null || current == Params.getDefaultInstance()) {
            this.params_ = value;
        } else {
            // Otherwise copies the current Params, overlays the set fields of value on it, and
            // uses buildPartial so no initialization check runs on the result.
            this.params_ = Params.newBuilder(this.params_).mergeFrom(value).buildPartial();
        }
    }

    private void resetParams() {
        this.params_ = null;
    }

    @Override
    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    private void setKeyValue(ByteString value) {
        value.getClass();
        this.keyValue_ = value;
    }

    private void resetKeyValue() {
        // Reads the prototype's value, which starts as ByteString.EMPTY, so clearing matches the
        // state of a new message.
        this.keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static Builder newBuilder() {
        // Each call returns a new builder over a fresh mutable copy of the prototype.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KeyMessage prototype) {
        // Starts the builder from prototype's field values, so a caller can change one field and
        // keep the others.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyMessage, Builder> implements KeyOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasParams() {
            return ((KeyMessage) this.instance).hasParams();
        }

        @Override
        public ByteString getKeyValue() {
            return ((KeyMessage) this.instance).getKeyValue();
        }

        @Override
        public Params getParams() {
            return ((KeyMessage) this.instance).getParams();
        }

        @Override
        public int getVersion() {
            return ((KeyMessage) this.instance).getVersion();
        }

        public Builder clearKeyValue() {
            // copyOnWrite runs before every mutation so that a message already returned by build()
            // is not changed by later builder calls.
            copyOnWrite();
            this.instance.resetKeyValue();
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            this.instance.resetParams();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            this.instance.resetVersion();
            return this;
        }

        public Builder mergeParams(Params value) {
            copyOnWrite();
            this.instance.mergeParams(value);
            return this;
        }

        public Builder setKeyValue(ByteString value) {
            copyOnWrite();
            this.instance.setKeyValue(value);
            return this;
        }

        public Builder setParams(Params.Builder builderForValue) {
            copyOnWrite();
            // The nested builder is built right away, so later changes to builderForValue do not
            // reach this message.
            this.instance.setParams(builderForValue.build());
            return this;
        }

        public Builder setParams(Params value) {
            copyOnWrite();
            this.instance.setParams(value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyMessage parseFrom(CodedInputStream input) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyMessage parseFrom(InputStream input) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<KeyMessage> parser() {
        // Goes through dynamicMethod GET_PARSER, so it returns the same lazily created parser that
        // the parse methods use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Entry point used by the protobuf runtime for reflective operations on this message type.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names in field-number order (1, 2, 3); each must match a declared field
                // name exactly, or the runtime cannot bind the value to its field.
                Object[] objects = {"version_", "params_", "keyValue_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<KeyMessage> parser = PARSER;
                // Double-checked locking: the unsynchronized read avoids the lock once PARSER is
                // set, and the second read inside the lock keeps two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<KeyMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // A value of 1 reports every instance as initialized, so the runtime does no
                // further initialization check for this type.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to record, since the initialized state above is fixed.
                return null;
            default:
                // Any other request is not handled by this message type.
                throw new UnsupportedOperationException();
        }
    }
}
