/*
 * Encrypts written bytes with AES/CTR and forwards them to a wrapped sink. open must come before
 * write: it opens the wrapped sink, then builds a cipher from the key, a stream id hashed from the
 * spec key, and the spec position. close drops the cipher. Without a buffer, write encrypts the
 * caller's array in place before passing it on.
 */
package app.crypto.stream;

import java.io.IOException;

import javax.crypto.Cipher;

import app.data.DataSink;
import app.data.DataSpec;

import app.annotation.Nullable;

import app.util.Util2;

/**
 * A {@link DataSink} wrapper that uses AES/CTR to encrypt the data being written.
 */
@Deprecated
public final class EncryptingDataSink implements DataSink {
  public final DataSink dataSink;
  public final byte[] key;
  @Nullable public final byte[] buffer;

  @Nullable public AesCtrCipher cipher;

  public EncryptingDataSink(byte[] key, DataSink dataSink) {
    this(key, dataSink, /* buffer= */ null);
  }

  public EncryptingDataSink(byte[] key, DataSink dataSink, @Nullable byte[] buffer) {
    this.dataSink = dataSink;
    this.key = key;
    this.buffer = buffer;
  }

  @Override
  public void open(DataSpec dataSpec) throws IOException {
    dataSink.open(dataSpec);
    cipher = new AesCtrCipher(Cipher.ENCRYPT_MODE, key, dataSpec.key,
        dataSpec.position);
  }

  @Override
  public void close() throws IOException {
    cipher = null;
    dataSink.close();
  }

  @Override
  public void write(byte[] data, int offset, int length) throws IOException {
    if (buffer == null) {
      AesCtrCipher cipher = this.cipher;
      Util2.checkNotNull(cipher);
      cipher.processBlocks(data, offset, length, data, offset);
      dataSink.write(data, offset, length);
    } else {
      // With a buffer, the caller's data stays intact. For example, a length of 10 with a 4-byte
      // buffer writes chunks of 4, 4 and 2, and offset + (length - remaining) advances through the
      // source.
      int remaining = length;
      while (remaining > 0) {
        int bytesToProcess = Math.min(remaining, buffer.length);
        AesCtrCipher cipher = this.cipher;
        Util2.checkNotNull(cipher);
        cipher.processBlocks(data, offset + (length - remaining), bytesToProcess,
            buffer, 0);
        dataSink.write(buffer, 0, bytesToProcess);
        remaining -= bytesToProcess;
      }
    }
  }
}
