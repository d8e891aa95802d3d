/*
 * Only exposes a shared INSTANCE; both constructors are empty, and the int is ignored.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

public final class DefaultsHolder {
   @NotNull
   public static final DefaultsHolder INSTANCE = new DefaultsHolder(0);

   public DefaultsHolder() {
   }

   public DefaultsHolder(int marker) {
   }
}
