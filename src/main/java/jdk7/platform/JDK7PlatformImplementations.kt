package jdk7.platform

import Db.l_2
import qb.p_2

/**
 * JDK 7 platform implementations that use the suppressed-exception API when the SDK level allows it.
 */
open class JDK7PlatformImplementations : l_2() {

    /** SDK version, read once through reflection. */
    private object ReflectSdkVersion {
        @JvmField
        val sdkInt: Int? =
            try { // Read Build.VERSION.SDK_INT where available
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 } // non-positive values are treated as unknown
    }

    /**
     * An unknown SDK, such as on a plain JVM where the Build class is absent, passes every check.
     */
    private fun isSdkAtLeast(sdk: Int) = ReflectSdkVersion.sdkInt == null || ReflectSdkVersion.sdkInt >= sdk

    override fun a(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed and getSuppressed exist on Android only from API 19; below that
        // the base-class fallback handles it.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            p_2.t(exception.suppressed)
        } else {
            super.d(exception)
        }
    }
}
