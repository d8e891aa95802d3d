/*
 * Gives every caller one SessionIdProvider, built on the first get() from the storage that
 * MetrixStorage_Provider returns.
 */
package ir.dorravo.session

import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.utils.common.di.Provider

object SessionIdProvider_Provider : Provider<SessionIdProvider> {
    private val instance by lazy { SessionIdProvider(MetrixStorage_Provider.get()) }
    override fun get() = instance
}
