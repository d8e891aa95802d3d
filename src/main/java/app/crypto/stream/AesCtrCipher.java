package app.crypto.stream;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.annotation.Nullable;

import app.util.Assertions;
import app.util.Util2;

@Deprecated
public final class AesCtrCipher {
  public final byte[] zeros;
  public final byte[] keystream;
  public final Cipher cipher;
  public final int blockSize;

  public int pendingBytes;

  public AesCtrCipher(int encryptionMode, byte[] key, @Nullable String dataId, long position) {
    this(encryptionMode, key, hashStreamId(dataId), position);
  }

  /**
   * Folds the string into the 64-bit nonce for the IV's upper half; null gives 0. Each step
   * multiplies by 435 + 2^40 with wraparound, so the single char 'a' (97) yields 97 × (435 +
   * 2^40).
   */
  public static long hashStreamId(@Nullable String key) {
    if (key == null) {
      return 0;
    }
    long hash = 0;
    for (int i = 0; i < key.length(); i++) {
      hash ^= key.charAt(i);
      hash += (hash << 1) + (hash << 4) + (hash << 5) + (hash << 7) + (hash << 8) + (hash << 40);
    }
    return hash;
  }

  public AesCtrCipher(int encryptionMode, byte[] key, long nonce, long position) {
    try {
      cipher = Cipher.getInstance("AES/CTR/NoPadding");
      blockSize = cipher.getBlockSize();
      zeros = new byte[blockSize];
      keystream = new byte[blockSize];
      // With the 16-byte AES block, position 37 gives counter 2 and positionOffset 5.
      long counter = position / blockSize;
      int positionOffset = (int) (position % blockSize);

      // The key spec uses the first segment of the transformation name, here AES.
      cipher.init(encryptionMode, new SecretKeySpec(key, Util2.split(cipher.getAlgorithm(), "/")[0]),
          new IvParameterSpec(buildIv(nonce, counter)));

      // Process the bytes between the start of the block at 'counter' and 'position' so that
      // the next byte processed is the one at 'position'.
      if (positionOffset != 0) {
        byte[] temp = new byte[positionOffset];
        processBlocks(temp, 0, temp.length, temp, 0);
      }
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
        | InvalidAlgorithmParameterException e) {
      // Setup failures are rethrown unchecked, so construction declares no checked exceptions.
      throw new RuntimeException(e);
    }
  }

  /**
   * Processes {@code length} bytes of {@code data} starting at {@code offset}, writing the
   * results back to the same place.
   */
  public void processInPlace(byte[] data, int offset, int length) {
    processBlocks(data, offset, length, data, offset);
  }

  /**
   * Processes {@code length} bytes starting at {@code inOffset} in the {@code in} buffer,
   * writing the results to {@code out} starting at {@code outOffset}.
   */
  public void processBlocks(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
    do {
      // pendingBytes counts unused keystream bytes saved from a zero-padded block. They must be
      // used before the cipher sees more input, or output falls out of step.
      int pending = pendingBytes;
      if (pending <= 0) {
        int processedBytes = updateCipher(in, inOffset, length, out, outOffset);
        if (length != processedBytes) {
          // The cipher held back a partial block: complete it with zeros, copy out its processed
          // bytes and keep the rest of the keystream for the next call.
          int heldBytes = length - processedBytes;
          Assertions.checkState(heldBytes < blockSize);
          int outIndex = outOffset + processedBytes;
          pendingBytes = blockSize - heldBytes;
          // Zeros complete the block. The first heldBytes outputs belong to the held input, and
          // the rest are raw keystream. With 3 held bytes, pendingBytes becomes 13 and the next
          // byte uses keystream[3].
          Assertions.checkState(updateCipher(zeros, 0, pendingBytes, keystream, 0) == blockSize);
          for (int i = 0; i < heldBytes; i++) {
            out[outIndex++] = keystream[i];
          }
        }
        return;
      }
      // Use up the keystream bytes left over from the last flushed block first.
      out[outOffset++] = (byte) (in[inOffset++] ^ keystream[blockSize - pending]);
      pendingBytes = pending - 1;
    } while (--length != 0);
  }

  /**
   * 16 bytes: the nonce in the high 8, and the big-endian block counter in the low 8.
   */
  public final byte[] buildIv(long nonce, long counter) {
    return ByteBuffer.allocate(16)
        .putLong(nonce)
        .putLong(counter)
        .array();
  }

  public final int updateCipher(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
    try {
      return cipher.update(in, inOffset, length, out, outOffset);
    } catch (ShortBufferException e) {
      throw new RuntimeException(e);
    }
  }
}
