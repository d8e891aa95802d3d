package navigation

// Written from its caller (UserSettingView.launchViewIntent): the VOD home's link.
object VodNavigation {
    fun home(): String = "cylara://vod/home"
}
