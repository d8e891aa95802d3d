/*
 * Process-wide locator held in a volatile companion instance; it builds AppState2 lazily on first
 * getService, forwards configure to it, and clear empties its ServiceCache.
 */
package utility.service

class UtilityServiceLocator {

    companion object {
        const val TAG = "[UtilityServiceLocator]"
        @Volatile
        var instance = UtilityServiceLocator()
            @JvmStatic get
    }

    private val lazyService = lazy { AppState2() }

    fun getService() = lazyService.value

    val cache = ServiceCache()

    fun clear(){
        cache.clear()
    }

    fun configure(configuration: ServiceConfiguration) {
        getService().configure(configuration)
    }

}
