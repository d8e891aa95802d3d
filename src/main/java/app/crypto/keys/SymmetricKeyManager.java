/*
 * Turns raw key bytes of the size getKeySize reports into a Primitive, or throws
 * GeneralSecurityException.
 */
package app.crypto.keys;

import app.crypto.annotations.Immutable;

import java.security.GeneralSecurityException;

@Immutable
public interface SymmetricKeyManager  {
	app.crypto.primitives.Primitive createPrimitive(final byte[] symmetricKey) throws GeneralSecurityException;

	int getKeySize();
}
