/*
 * Read-only view of an RSA public key message: its version, whether params are present, the
 * params, and the public exponent bytes.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface RsaPublicKeyInfo extends MessageLiteOrBuilder {
    int getVersion();

    boolean hasParams();

    RsaParamsOrBuilder getParams();

    ByteString getPublicExponent();
}
