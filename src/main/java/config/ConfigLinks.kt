package config

import app.config2.link

/** Links of the profile's screens. */
object ConfigLinks {
    fun settingLink() = link("/user/setting")
    fun userSpaceLink() = link("/user/space")
    fun reminderListLink() = link("/user/reminders")
    fun subscriptionListLink() = link("/user/subscriptions")

    /** The user's favorites, bookmarks or playlist: type names the list, ids its contents (comma-joined). */
    fun contentListLink(type: String, ids: String, name: String) =
        link("/user/contents", "type" to type, "ids" to ids, "name" to name)
}
