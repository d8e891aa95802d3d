package app.keys;

public interface KeyOrBuilder2 extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
  /**
   * @return The version.
   */
  int getVersion();

  /**
   * @return Whether the params field is set.
   */
  boolean hasParams();
  /**
   * @return The params.
   */
  DaggerViewModelFactory getParams();

  /**
   * @return The keyValue.
   */
  com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue();
}
