/*
 * Hand-written singletons: each object creates its instance lazily on the first get() and returns
 * that same instance after that.
 */
package ir.dorravo.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.di.Provider

object ServerConfig_Provider : Provider<ServerConfig> {
    private val instance by lazy { ServerConfig() }
    override fun get() = instance
}

/** Needs the application context, set by Metrix.initialize. */
object MetrixStorage_Provider : Provider<MetrixStorage> {
    /**
     * Read only when the storage is first created; if get() runs before this is set, the lateinit
     * access throws.
     */
    lateinit var context: Context
    private val instance by lazy { MetrixStorage(context) }
    override fun get() = instance
}
