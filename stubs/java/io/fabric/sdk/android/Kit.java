// Stand-in for Fabric's Kit base class (Fabric is not served on Maven Central).
package io.fabric.sdk.android;

public abstract class Kit {
}
