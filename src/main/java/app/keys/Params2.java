/*
 * Params2 is a protobuf-lite message with two int fields: version (field 1) and algorithm (field
 * 2), which is kept as the raw enum number. Callers read values through the getters and write them
 * through the nested Builder, whose setters call D1() and then the static Params2 mutators on b.
 * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE and the input to a
 * GeneratedMessageLite helper. C1 answers the library's MethodToInvoke requests by supplying field
 * names, new instances, builders and a lazily created shared parser.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import java.nio.ByteBuffer;

/**
 * Message holding a version and an algorithm.
 */
public final class Params2 extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<Params2, Params2.Builder> implements
        ParamsOrBuilder {
    /**
     * Both constructors leave version_ and algorithm_ at their Java defaults of 0, the same values
     * the clear methods restore.
     */
    public Params2() {
    }

    /**
     * The int argument is ignored; C1 and the static initializer call this form with 0 to make new
     * instances.
     */
    public Params2(int marker) {
    }

    /**
     * Nothing in this class reads VERSION_FIELD_NUMBER (1) or ALGORITHM_FIELD_NUMBER (2).
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * The instance setter is private, so outside code changes version through the Builder or the
     * static setVersion(Params2, int).
     */
    private void setVersion(int value) {
        version_ = value;
    }

    private void clearVersion() {
        version_ = 0;
    }

    // Static accessors used by the builder.
    public static void setVersion(Params2 message, int value) {
        // Mutates the passed message in place; a null message throws NullPointerException at the
        // field access.
        message.version_ = value;
    }

    public static void clearVersion(Params2 message) {
        message.version_ = 0;
    }

    public static final int ALGORITHM_FIELD_NUMBER = 2;
    /**
     * Holds the raw enum number, including numbers that Algorithm does not map, so
     * getAlgorithmValue returns exactly what was stored.
     */
    private int algorithm_;

    @Override
    public int getAlgorithmValue() {
        return algorithm_;
    }

    @Override
    public Algorithm getAlgorithm() {
        // When forNumber yields null for an unmapped number, the caller gets UNRECOGNIZED instead
        // of null, while getAlgorithmValue still returns the stored number.
        Algorithm result = Algorithm.forNumber(algorithm_);
        return result == null ? Algorithm.UNRECOGNIZED : result;
    }

    public final void setAlgorithmValue(int value) {
        algorithm_ = value;
    }

    public final void setAlgorithm(Algorithm value) {
        // Stores value.getNumber(); a null value throws NullPointerException before algorithm_
        // changes.
        algorithm_ = value.getNumber();
    }

    public final void clearAlgorithm() {
        algorithm_ = 0;
    }

    public static void setAlgorithmValue(Params2 message, int value) {
        message.algorithm_ = value;
    }

    /**
     * Unlike the other static mutators, this one goes through the instance method, so a null value
     * throws NullPointerException the same way.
     */
    public static void setAlgorithm(Params2 message, Algorithm value) {
        message.setAlgorithm(value);
    }

    public static void clearAlgorithm(Params2 message) {
        message.algorithm_ = 0;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE as the prototype, plus the input and the
     * registry where one is given. The ByteBuffer, ByteString and byte[] forms declare
     * InvalidProtocolBufferException, and the stream forms declare the wider IOException.
     */
    public static Params2 parseFrom(ByteBuffer data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.u2(DEFAULT_INSTANCE, data);
    }

    public static Params2 parseFrom(
            ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.v2(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Params2 parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.o2(DEFAULT_INSTANCE, data);
    }
    public static Params2 parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.p2(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Params2 parseFrom(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.w2(DEFAULT_INSTANCE, data);
    }
    public static Params2 parseFrom(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.x2(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The delimited stream forms call different helpers from the plain parseFrom(InputStream)
     * overloads below.
     */
    public static Params2 parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.m2(DEFAULT_INSTANCE, input);
    }
    public static Params2 parseDelimitedFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.n2(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Params2 parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.s2(DEFAULT_INSTANCE, input);
    }
    public static Params2 parseFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.t2(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Params2 parseFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.q2(DEFAULT_INSTANCE, input);
    }
    public static Params2 parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.r2(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Both factories get the builder from DEFAULT_INSTANCE, the second one passing prototype, and
     * cast the result to Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.y1();
    }
    public static Builder newBuilder(Params2 prototype) {
        return (Builder) DEFAULT_INSTANCE.z1(prototype);
    }

    /**
     * Builder for {@link Params2}.
     */
    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    Params2, Builder> implements
            ParamsOrBuilder {
        // Construct using Params2.newBuilder()
        public Builder() {
            // A new Builder starts from the shared default instance, so every field reads 0 until
            // a setter runs.
            super(Params2.defaultInstance());
        }


        /**
         * @return The version.
         */
        @Override
        public int getVersion() {
            // Builder getters read through b rather than keeping copies, so they reflect every
            // earlier setter call.
            return b.getVersion();
        }
        /**
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(int value) {
            // Each mutator calls D1() before touching b and returns this for chaining, for example
            // newBuilder().setVersion(2).setAlgorithmValue(1).
            D1();
            Params2.setVersion(b, value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            D1();
            Params2.clearVersion(b);
            return this;
        }

        /**
         * @return The enum numeric value on the wire for algorithm.
         */
        @Override
        public int getAlgorithmValue() {
            return b.getAlgorithmValue();
        }
        /**
         * @param value The enum numeric value on the wire for algorithm to set.
         * @return This builder for chaining.
         */
        public Builder setAlgorithmValue(int value) {
            // Accepts any int; a value that Algorithm cannot map is kept and later read back as
            // UNRECOGNIZED by getAlgorithm.
            D1();
            Params2.setAlgorithmValue(b, value);
            return this;
        }
        /**
         * @return The algorithm.
         */
        @Override
        public Algorithm getAlgorithm() {
            return b.getAlgorithm();
        }
        /**
         * @param value The algorithm to set.
         * @return This builder for chaining.
         */
        public Builder setAlgorithm(Algorithm value) {
            // A null value throws NullPointerException inside Params2.setAlgorithm, after D1() has
            // already run.
            D1();
            Params2.setAlgorithm(b, value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAlgorithm() {
            D1();
            Params2.clearAlgorithm(b);
            return this;
        }
    }
    @Override
    public final Object C1(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Any MethodToInvoke not handled below falls out of the switch and ends in
        // UnsupportedOperationException.
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized as 1, and the matching SET_MEMOIZED_IS_INITIALIZED
                // request does nothing but return null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are listed in field-number order, version_ then algorithm_, matching
                // numbers 1 and 2.
                Object[] objects = new Object[]{
                        "version_", "algorithm_", };
                String info = "";
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                // Mutable instances come from the marker constructor, so both fields start at 0.
                return new Params2(0);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.crypto.tink.shaded.protobuf.Parser<Params2> parser =
                        PARSER;
                // The volatile PARSER is read once without a lock; only if it is null is it
                // checked again and created under the Params2 class lock, so concurrent first
                // calls share one parser.
                if (parser == null) {
                    synchronized (Params2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Params2>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Params2 DEFAULT_INSTANCE;

    static {
        // The default instance is created and assigned to DEFAULT_INSTANCE before being passed to
        // E2, so DEFAULT_INSTANCE is non-null once class initialization finishes.
        Params2 defaultInstance = new Params2(0);
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.E2(
                Params2.class, defaultInstance);
    }

    public static Params2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * defaultInstance() and getDefaultInstance() return the same object.
     */
    public static Params2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile so a parser published under the lock is
     * visible to threads that skip the lock.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<Params2> PARSER;

    public static com.google.crypto.tink.shaded.protobuf.Parser<Params2> parser() {
        // Asks the default instance for its parser instead of reading PARSER directly.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
