/*
 * Reads a feature's boolean from a capabilities bundle, and returns false when the bundle or key
 * is absent.
 */
package feature

import android.os.Bundle

public object FeatureFlags {
  public fun isEnabled(caps: Bundle?, feature: BillingFeature): Boolean {
    return caps?.getBoolean(feature.key, false) ?: false
  }
}
