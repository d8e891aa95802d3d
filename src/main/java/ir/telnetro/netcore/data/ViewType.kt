/*
 * Enumerates the layout kinds a content row can take, from sliders and tags to channel, event and
 * show-more card lists. Gson maps each constant to and from the string code in its
 * @SerializedName, so a JSON value of "5" becomes BANNER. The codes run from 0 through 26 in
 * declaration order, so each code equals both the constant's ordinal and its numeric constructor
 * argument.
 */
package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

enum class ViewType(value: Int, description: String) {
    @SerializedName("0") SLIDER(0, "اسلایدر"),
    @SerializedName("1") TAG(1, "تگ"),
    @SerializedName("2") PROMOTED_CONTENT(
        2,
        "مشابه بنر\u200cهای صفحه های اول فیلم و موسیقی که سه عدد هستند"
    ),
    @SerializedName("3") CONTINUE_TO_WATCH(3, "شبیه ادامه تماشا در صفحه هوم فیلم"),
    @SerializedName("4") PROMOTED_SERIES(4, "شبیه سریالهای تلفانا"),
    @SerializedName("5") BANNER(5, "یک بنر خالی"),
    @SerializedName("6") MOVIES_MUSICS(6, "شبیه آیتم های فیلم یا موسیقی"),
    @SerializedName("7") SERIES(7, "شبیه آیتم های سریال در صفحه هوم فیلم"),
    @SerializedName("8") JUST_IMAGE_CONTENT_LIST(
        8,
        "یه سری آیتم که فقط تصویر هستند شبیه موردهای صفحه هوم فیلم"
    ),
    @SerializedName("9") LESS_WATCHED(
        9,
        "شبیه بهترین ها در دسته های خاص در صفحه هوم فیلم"
    ),
    @SerializedName("10") UPDATED_SERIES(
        10,
        "شبیه بخش سریالهای تازه بروز شده در هوم فیلم"
    ),
    @SerializedName("11") GENRE_LIST(11, "شبیه لیست ژانرها در صفحه هوم"),
    @SerializedName("12")
    PLAYLIST(12, "شبیه لیست آیتم های پلی لیست در صفحه هوم موسیقی"),
    @SerializedName("13") RECOMMENDATION(13, "شبیه لیست آیتم های پیشنهاد ویدیکا"),
    @SerializedName("14") CHANNEL(
        14,
        "شبیه لیست کارتهای کانال های رادیویی و تلوزیونی در هوم لایو"
    ),
    @SerializedName("15") EVENT(15, "شبیه لیست کارتهای رویداد در هوم لایو"),
    @SerializedName("16")
    MY_MOVIES_MUSICS(16, "شبیه لیست کارتهای فیلم های من در پروفایل"),
    @SerializedName("17") MY_SERIES(17, "شبیه لیست کارتهای سریالهای من در پروفایل"),
    @SerializedName("18") ARCHIVE_PROGRAM(
        18,
        "شبیه لیست کارتهای برنامه های آرشیو شده در سرچ"
    ),
    @SerializedName("19") FUTURE_PROGRAM(19, "شبیه لیست برنامه های آینده در سرچ"),
    /**
     * Codes 20 through 26 are the show-more variants. Each one's description names the card style
     * that its expanded list uses.
     */
    @SerializedName("20") SHOW_MORE_MOVIE_MUSIC(
        20,
        "نحوه نمایش بیشتر با کارتهای فیلم مانند"
    ),
    @SerializedName("21") SHOW_MORE_SERIES(
        21,
        "نحوه نمایش بیشتر با کارتهای سریال مانند"
    ),
    @SerializedName("22") SHOW_MORE_FUTURE_PROGRAM(
        22,
        "نحوه نمایش بیشتر با کارتهای برنامه های آینده مانند"
    ),
    @SerializedName("23") SHOW_MORE_ARCHIVE_PROGRAM(
        23,
        "نحوه نمایش بیشتر با کارتهای برنامه های آرشیو شده مانند"
    ),
    @SerializedName("24") SHOW_MORE_PROMOTED_SERIES(
        24,
        "نحوه نمایش بیشتر با کارتهای سریالهای تلفانا مانند"
    ),
    @SerializedName("25") SHOW_MORE_FAVORITE_VOD(
        25,
        "نحوه نمایش بیشتر با کارت های فیلم های بوکمارک شده"
    ),
    /**
     * The last code is 26, so a constant added after it should take 27 to keep the codes aligned
     * with the ordinals.
     */
    @SerializedName("26") SHOW_MORE_FAVORITE_AOD(
        26,
        "نحوه نمایش بیشتر با کارتهای سریالهای تلفانا مانند"
    )
}
