// Stand-in for Cronet's CronetEngine (not on Maven Central): the network stack the media library may use.
package org.chromium.net;

public abstract class CronetEngine {
}
