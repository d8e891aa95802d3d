package app.viewmodel

object GamificationComponentHolder {
    lateinit var gamificationComponent: SessionCallback

    /**
     * Runs on first access, so gamificationComponent is assigned before any read.
     */
    init {
        initGamificationComponent()
    }

    fun initGamificationComponent(): SessionCallback {
        gamificationComponent = AuthService.PlaylistItemCallback().build()
        return gamificationComponent
    }
}
