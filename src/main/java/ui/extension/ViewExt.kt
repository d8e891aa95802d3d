/*
 * Adds view extension helpers for visibility and enabled state, inflation, required-field hints,
 * text appearance, chip checking, a text-change Flow and expandable text. The functions are
 * independent of each other, except expandText and collapseText. Those two install each other as
 * the click listener, so each tap toggles the TextView between a truncated form and the full form.
 * increaseTouchSlop reads ViewPager2 internals by reflection and scales a value by
 * TOUCH_SLOP_SCALE.
 */
package ui.extension

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.cylara.uikit.R
import java.lang.reflect.Field
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.disableView() {
    // Opacity changes together with the enabled flag so the state is visible; enableView restores
    // both.
    alpha = 0.5f
    isEnabled = false
}

fun View.enableView() {
    alpha = 1f
    isEnabled = true
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToParent: Boolean = false): View {
    // The receiver is passed as the parent even when not attaching, so the inflated root gets
    // layout params from this group.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToParent)
}

fun TextInputLayout.markHintRequired() {
    // Each start index is read before its append, so each span covers only the text just added.
    val requiredHint: CharSequence = SpannableStringBuilder().apply {
        // "Hint" in colorSurface4
        val startIndex: Int = length
        append(hint)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.colorSurface4)
            ), startIndex, length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // " *" asterisk in red color
        val asteriskStartIndex: Int = length
        append(" *")
        setSpan(
            ForegroundColorSpan(Color.RED),
            asteriskStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    hint = SpannedString(requiredHint)
}

/**
 * Same as markHintRequired, but the asterisk is transparent, so the hint keeps the two extra
 * characters without showing a mark.
 */
fun TextInputLayout.markHintRequiredBlack() {
    val requiredHint: CharSequence = SpannableStringBuilder().apply {
        // "Hint" in colorSurface4
        val startIndex: Int = length
        append(hint)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.colorSurface4)
            ), startIndex, length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // " *" asterisk in transparent color
        val asteriskStartIndex: Int = length
        append(" *")
        setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            asteriskStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    hint = SpannedString(requiredHint)
}

// Reaches the pager's inner RecyclerView by reflection and scales its touch slop
fun ViewPager2.increaseTouchSlop() {
    try {
        // The field is looked up by its exact declared name and cast to RecyclerView. Any
        // exception is caught below, and because the write comes last, a failure leaves the value
        // unchanged.
        val vpi = ViewPager2::class.java.getDeclaredField("j")
        vpi.isAccessible = true
        val recyclerView = vpi.get(this) as RecyclerView
        val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("W")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField[recyclerView] as Int
        // A read value of 8 is written back as 32; calling this twice multiplies it again, to 128.
        touchSlopField[recyclerView] = touchSlop * TOUCH_SLOP_SCALE
    } catch (e: Exception) {

    }
}

fun TextView.setTextAppearanceCompat(context: Context, resid: Int) {
    // The single-argument overload exists only from API 23, so older versions use the
    // context-taking one.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        this.setTextAppearance(context, resid)
    else
        this.setTextAppearance(resid)
}


fun ChipGroup.setAllChipsChecked(LoadAllClicked: Boolean) {
    if (LoadAllClicked) {
        for (i in 0 until this.childCount) {
            // Every child must be a Chip or this cast throws; false clears all checks through the
            // group instead.
            val chip = this.getChildAt(i) as Chip
            chip.isChecked = true
        }
    } else {
        this.clearCheck()
    }
}

@ExperimentalCoroutinesApi
@CheckResult
fun EditText.textChanges(): Flow<CharSequence?> {
    // Each collector adds its own TextWatcher, and awaitClose removes it on cancellation. trySend
    // does not suspend inside the UI callback, and onStart emits the current text before any
    // typing.
    return callbackFlow<CharSequence?> {
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                trySend(s)
            }
        }
        addTextChangedListener(listener)
        awaitClose {
            removeTextChangedListener(listener)
        }
    }.onStart { emit(text) }
}

fun TextView.expandText(fullText: String, colorActionTv: Int) {
    // A 120-character text shows its first 95 characters, then " ... " and the action word. The
    // span start reads ss.length before the end argument appends, so only the action word is
    // coloured.
    val maxLengthView = 95
    if (fullText.length > maxLengthView) {
        val ss = SpannableStringBuilder()
        ss.append(fullText.substring(0, maxLengthView)).append(" ... ")
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#fdbf50")), ss.length,
            ss.append("ادامه").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        this.text = SpannedString(ss)
        this.setOnClickListener {
            collapseText(fullText, R.color.colorPrimary)
        }
    } else {
        this.text = fullText
    }
}

fun TextView.collapseText(fullText: String, colorActionTv: Int) {
    val maxLengthView = 95
    // Shows the whole text with the action word appended directly. Texts of 95 or fewer characters
    // get no new listener here.
    if (fullText.length > maxLengthView) {
        val ss = SpannableStringBuilder()
        ss.append(fullText)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#fdbf50")), ss.length,
            ss.append("بستن").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        this.text = SpannedString(ss)
        this.setOnClickListener {
            expandText(fullText, R.color.colorPrimary)
        }
    } else {
        this.text = fullText
    }
}

const val TOUCH_SLOP_SCALE = 4
