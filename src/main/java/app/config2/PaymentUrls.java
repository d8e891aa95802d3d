/*
 * Builds payment endpoint URLs by appending fixed paths to the base URL, which is read from
 * AppConfig on each call.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

public final class PaymentUrls {
   @NotNull
   public static final PaymentUrls INSTANCE = new PaymentUrls(0);

   public PaymentUrls() {
   }

   @NotNull
   public final String packagesUrl(boolean offAds) {
      // The flag is appended as text, giving a path ending in /payment/packages/true or
      // /payment/packages/false.
      return AppConfig.INSTANCE.getBaseUrl() + "/payment/packages/" + offAds;
   }

   @NotNull
   public final String productPackagesUrl() {
      return AppConfig.INSTANCE.getBaseUrl() + "/payment/productPackages";
   }

   // Falls back to offAds = false when bit 0 of the mask is set.
   public static String packagesUrl$default(PaymentUrls instance, boolean offAds, int mask, Object marker) {
      if ((mask & 1) != 0) {
         offAds = false;
      }

      return instance.packagesUrl(offAds);
   }

   public PaymentUrls(int marker) {
   }
}
