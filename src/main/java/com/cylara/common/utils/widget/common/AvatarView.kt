/*
 * Draws a round, colored avatar with two initials for a user. setUser clears the old label and
 * picks the initials and the color from the name and family, or from the last two phone characters
 * when the name is empty or only digits. It colors the rounded background drawable and adds a
 * centered white label.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.cylara.R
import com.cylara.common.utils.widget.textview.TextViewMedium
import unnamed.AppUtils
import java.util.Locale

class AvatarView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setUser(user : User) {

        removeAllViews()

        var initialName: String
        var color: Int

        // a name made of digits only is treated like a missing name and the phone is used
        if (user.name != "" && !user.name.all { "0123456789".contains(it) }) {
            // Fallback color, kept only when a branch below throws.
            color = Color.RED
            try {
                if (user.family != "") {
                    // first character of name and family
                    initialName = "" + user.name.first() + user.family.first()
                    color = AppUtils.avatarColorByFullName(context, user)
                } else if (user.name.length == 1) {    // just name
                    val fullNameUser = User(user.name, user.name)
                    initialName = user.name
                    color = AppUtils.avatarColorByFullName(context, fullNameUser)
                } else {
                    // A name such as " x" trims to one character, so substring throws and the
                    // catch shows "DF" on red.
                    initialName = user.name.trim().substring(0, 2)
                    color = AppUtils.avatarColorByName(context, user)
                }
            } catch (e: Exception) {
                initialName = "DF"
            }
        } else {
            var nameFamily : CharArray = user.phone.toCharArray()

            // Pads short phones so the last two slots exist: "5" becomes ' ', '5', ' ', giving the
            // initials "5 ", and an empty phone gives two spaces.
            if (nameFamily.size < 2) {
                nameFamily = charArrayOf(' ', nameFamily.getOrElse(0) { ' ' }, ' ')
            }
            initialName = ""
            initialName += nameFamily[nameFamily.size - 2]
            initialName += nameFamily[nameFamily.size - 1]
            color = AppUtils.avatarColorByPhone(context, nameFamily[nameFamily.size - 2], nameFamily[nameFamily.size - 1])
        }

        //set background
        setBackgroundResource(R.drawable.bg_avatar_rounded)
        (background as GradientDrawable).setColor(color)


        //text label
        val textView: TextView = TextViewMedium(context)
        textView.text = initialName.uppercase(Locale.getDefault())
        textView.textSize = AppUtils.dpToPx(context, 8)
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER


        addView(textView,LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))


    }

    /**
     * The phone constructor leaves name empty, so setUser always takes the phone branch for such a
     * user.
     */
    class User{

        var name : String = ""
        var family : String = ""
        var phone : String = ""

        constructor(name : String , family : String) {
            this.name = name.lowercase(Locale.getDefault())
            this.family = family.lowercase(Locale.getDefault())
        }

        constructor(phone : String) {
            this.phone = phone
        }

    }
}
