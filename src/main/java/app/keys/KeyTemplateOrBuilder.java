package app.keys;

public interface KeyTemplateOrBuilder extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  /**
   * @return The size.
   */
  int getSize();

  /**
   * @return Whether the params field is set.
   */
  boolean hasParams();
  /**
   * @return The params.
   */
  Parameters getParams();
}
