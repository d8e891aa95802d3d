package app.crypto.stream;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;

import app.data.DataSource;
import app.data.DataSpec;
import app.data.TransferListener;

import app.annotation.Nullable;

import app.util.Util2;

/**
 * A {@link DataSource} wrapper that uses AES/CTR to decrypt the data being read.
 */
@Deprecated
public final class DecryptingDataSource implements DataSource {
  /**
   * Reads are decrypted in place in the caller's array.
   */
  public final DataSource upstream;
  public final byte[] key;

  @Nullable public AesCtrCipher cipher;

  /**
   * @param key The AES key.
   * @param upstream The upstream {@link DataSource}.
   */
  public DecryptingDataSource(byte[] key, DataSource upstream) {
    this.upstream = upstream;
    this.key = key;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    long result = upstream.open(dataSpec);
    // Built only after upstream opens without error. The stream id is hashed from dataSpec.key,
    // and the keystream starts at position.
    cipher = new AesCtrCipher(Cipher.DECRYPT_MODE, key, dataSpec.key,
        dataSpec.position);
    return result;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    // Cleared before upstream closes, so a read after close fails the null check.
    cipher = null;
    upstream.close();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Objects.requireNonNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public int read(byte[] data, int offset, int length) throws IOException {
    // A zero-length read returns 0 without touching upstream or advancing the keystream.
    if (length == 0) {
      return 0;
    }
    int bytesRead = upstream.read(data, offset, length);
    if (bytesRead == -1) {
      // End of input passes through unchanged, and the keystream is left where it was.
      return -1;
    }
    AesCtrCipher cipher = this.cipher;
    Util2.checkNotNull(cipher);
    // Only the bytes actually read are decrypted, which keeps the keystream offset in step with
    // upstream.
    cipher.processBlocks(data, offset, bytesRead, data, offset);
    return bytesRead;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }
}
