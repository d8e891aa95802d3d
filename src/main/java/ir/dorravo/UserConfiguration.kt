package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

/** Attributes the app sets once for the user; sent with every event. */
class UserConfiguration {
    val userGlobalAttributes: MutableMap<String, String> = linkedMapOf()

    fun addUserGlobalAttributes(attributes: Map<String, String>) {
        userGlobalAttributes.putAll(attributes)
    }
}

object UserConfiguration_Provider : Provider<UserConfiguration> {
    private val instance by lazy { UserConfiguration() }
    override fun get() = instance
}
