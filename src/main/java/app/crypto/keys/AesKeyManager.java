/*
 * Hands out AES primitives for one fixed key length of 16 or 32 bytes, chosen at construction. The
 * length is checked there and again for each key given to createPrimitive, so a manager built for
 * 16 bytes rejects a 32-byte key with GeneralSecurityException.
 */
package app.crypto.keys;

import app.crypto.primitives.AesPrimitive;
import app.crypto.primitives.Primitive;

import app.crypto.annotations.Immutable;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

@Immutable
public final class AesKeyManager implements SymmetricKeyManager {

	public final int keySize;

	/**
	 * Returns its argument when it is valid; any other size, such as 24, throws.
	 */
	public static int validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
		if (sizeInBytes != 16 && sizeInBytes != 32) {
			throw new InvalidAlgorithmParameterException(
					String.format("Invalid AES key size, expected 16 or 32, but got %d", sizeInBytes));
		}
		return sizeInBytes;
	}


	public AesKeyManager(int keySizeInBytes) throws GeneralSecurityException {
		// The result is ignored; only the exception matters, and it is thrown before the field is
		// set.
		validateKeySize(keySizeInBytes);
		this.keySize = keySizeInBytes;
	}

	@Override
	public Primitive createPrimitive(final byte[] symmetricKey) throws GeneralSecurityException {
		if (symmetricKey.length != keySize) {
			throw new GeneralSecurityException(
					String.format(
							"Symmetric key has incorrect length; expected %s, but got %s", keySize, symmetricKey.length));
		}

		return new AesPrimitive(symmetricKey);
	}

	/** Get key size. */
	@Override
	public int getKeySize() {
		return this.keySize;
	}
}
