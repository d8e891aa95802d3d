/*
 * Implements b_2 by forwarding its three key sets and options, in that order, to x_2.a together
 * with the given writer.
 */
package app.serialization

import com.microsoft.clarity.d.b_2
import com.microsoft.clarity.d.d_2
import com.microsoft.clarity.m.x_2
import java.io.IOException
import kotlin.jvm.internal.k0_2

class SetStateWriter(
    private val allowedKeys: Set<*>,
    private val blockedKeys: Set<*>,
    private val pendingKeys: Set<*>,
    private val options: k0_2.g_2,
) : b_2 {
    @Throws(IOException::class)
    override fun a(writer: d_2) {
        x_2.a(allowedKeys, blockedKeys, pendingKeys, options, writer)
    }
}
