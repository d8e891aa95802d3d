package com.cylara.live.data

data class Event(
    val id: String,
    val startDate: String,
    val endDate: String,
    val title: String,
    val description: String,
    val imageURL: String,
    val redirectURL: String,
    val playURL: String,
    val status: String,
) {
    /** The in-app link an event opens: its play URL. */
    val deepLink: String get() = playURL
}
