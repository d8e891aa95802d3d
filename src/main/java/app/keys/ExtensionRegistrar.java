/*
 * Provides a no-op hook: registerAllExtensions leaves the given registry unchanged.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar {

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    // No extensions to register.
  }
}
