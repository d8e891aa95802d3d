package app.keys;

public interface ParamsOrBuilder extends com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  /**
   * @return The version.
   */
  int getVersion();

  /**
   * @return The enum numeric value on the wire for algorithm.
   */
  int getAlgorithmValue();
  /**
   * @return The algorithm.
   */
  Algorithm getAlgorithm();
}
