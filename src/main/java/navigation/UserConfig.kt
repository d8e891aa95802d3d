package navigation

// Written from its caller (UserSettingView): the settings menu's deep links and its logout action.
object UserConfig {
    fun subscriptionHistoryUrl(): String = "cylara://user/transactions"
    fun aboutUsUrl(): String = "cylara://user/about-us"
    fun termsUrl(): String = "cylara://user/terms"
    fun contactUsUrl(): String = "cylara://user/contact-us"
    fun faqUrl(): String = "cylara://user/faq"
    fun logoutAction(): String = "logout"
}
