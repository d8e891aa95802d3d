/*
 * A form field view that inflates one shared layout into itself and, depending on a type string
 * read from XML attributes, acts either as a text entry or as a drop-down. The attribute-taking
 * constructors inflate the layout and store label, hint, type, icon and id. onFinishInflate then
 * binds the child views, applies those values and calls setInputMethod, which picks the keyboard
 * or shows the spinner. Callers read results through getText or getSpinnerItemSelectedPosition,
 * fill the drop-down with setSelectItems, mark errors with setError, and react to edits through
 * onTextSizeChangeOp or textChangeInput.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.design.widget.TextInputEditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.cylara.R

import unnamed.FontHelper
import unnamed.ViewIds

/**
 * custom component form report issue
 */


class CustomInput : LinearLayout {
    /**
     * Child views stay null until onFinishInflate binds them, and methods that use !! on them
     * throw if called before that.
     */
    var mInput: TextInputEditText? = null
    var mIcon: ImageView? = null
    var mTitle: TextView? = null
    var mDropDownIcon: ImageView? = null

    /**
     * Attribute values are held from construction until onFinishInflate applies them; changing
     * them afterwards does not update the views by itself.
     */
    var label: String = ""
    var hint_text: String = ""
    var type: String = ""
    var icon: Drawable? = null
    var nullable: Boolean = false
    var inputId = -1
    var subType: String = ""
    /**
     * Source list for the SELECT adapter, read once when setInputMethod builds that adapter, so it
     * must be set before then for its items to show.
     */
    var dropDownList: List<String> = mutableListOf()


    /**
     * Called on every edit of mInput through the watcher added in setInputMethod; by default it
     * does nothing.
     */
    var onTextSizeChangeOp: () -> Unit = {}
    /**
     * spinner is assigned in onFinishInflate and spinnerArrayAdapter only for the SELECT type;
     * reading either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    lateinit var spinner: Spinner

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Any failure here is printed and swallowed, so the view keeps whatever fields were set
        // before the error; the three-argument constructor has no such guard.
        try {
            initViews(context)
            // Attribute indices within R.styleable.FormElement
            val style = context.obtainStyledAttributes(attrs, R.styleable.FormElement)
            // Missing strings fall back to empty text, except subType, which defaults to "normal";
            // a missing id stays -1, the marker onFinishInflate checks.
            label = style.getString(6) ?: ""
            hint_text = style.getString(0) ?: ""
            type = style.getString(7) ?: ""
            nullable = style.getBoolean(3, false)
            subType = style.getString(5) ?: "normal"
            icon = style.getDrawable(1)
            inputId = style.getResourceId(2, -1)

            style.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
        // Attribute indices within R.styleable.FormElement
        val style = context.obtainStyledAttributes(attrs, R.styleable.FormElement)

        label = style.getString(6) ?: ""
        hint_text = style.getString(0) ?: ""

        type = style.getString(7) ?: ""
        nullable = style.getBoolean(3, false)
        subType = style.getString(5) ?: "normal"

        icon = style.getDrawable(1)
        inputId = style.getResourceId(2, -1)

        style.recycle()
    }

    private fun initViews(context: Context) {
        // Sets full-width, wrap-height params on this view before the layout is inflated into it
        // as children.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        layoutInflater.inflate(R.layout.item_form_report_issue, this)
    }


    /**
     * Configures the field for one of the INPUT_TYPES values. It is private and only called from
     * onFinishInflate, so the watcher below is added once per view. For example, "phone" hides the
     * spinner, sets a number keyboard, and then limits input to digits with at most 10 characters.
     */
    private fun setInputMethod(type: String) {

        when (type) {
            INPUT_TYPES.TEXT -> {
                showSpinner(false)
                mInput?.inputType = InputType.TYPE_CLASS_TEXT
            }
            INPUT_TYPES.EMAIL -> {
                showSpinner(false)
                mInput?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            // Only masks the characters; the input type is left as inflated.
            INPUT_TYPES.PASSWORD -> {
                showSpinner(false)
                mInput?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // PHONE and NUMBER share one keyboard class; PHONE differs only by the digit and
            // length limits applied further down.
            INPUT_TYPES.PHONE -> {
                showSpinner(false)
                mInput?.inputType = InputType.TYPE_CLASS_NUMBER
            }
            INPUT_TYPES.NUMBER -> {
                showSpinner(false)
                mInput?.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // Builds the adapter from dropDownList as it is now; an empty list gives an empty
            // spinner until setSelectItems supplies items.
            INPUT_TYPES.SELECT -> {
                showSpinner(true)
                // Creating adapter for spinner
                spinnerArrayAdapter =
                    ArrayAdapter<String>(context, R.layout.category_spinner_item, R.id.tvName, dropDownList)
                spinner.adapter = spinnerArrayAdapter
            }
            else -> {
                showSpinner(false)
                mInput?.inputType = InputType.TYPE_CLASS_TEXT

            }
        }

        mTitle?.typeface = FontHelper.get(context)?.typeface

        mInput?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Every edit turns the input text white and calls onTextSizeChangeOp. This listener
                // sits on mInput, not on mTitle.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    setTextColor(Color.WHITE)
                    onTextSizeChangeOp.invoke()
                }


            })

            // Here type is the method parameter, which shadows the property of the same name. The
            // digits listener and the 10-character LengthFilter together accept only up to ten
            // digits.
            if (type == INPUT_TYPES.PHONE) {
                mInput?.keyListener = DigitsKeyListener.getInstance("0123456789")
                mInput?.filters = arrayOf(InputFilter.LengthFilter(10))

            }

            setHintTextColor(context.resources.getColor(R.color.gray_text))
            // The font is loaded from assets on every call and applies to the input field.
            typeface = Typeface.createFromAsset(
                context.resources.assets,
                "fonts/IRANSans.ttf"
            )
        }


    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout.
     */
    private fun showSpinner(isVisible: Boolean) {
        if (isVisible) {
            spinner.visibility = VISIBLE
            mDropDownIcon!!.visibility = VISIBLE
            mInput!!.visibility = INVISIBLE
        } else {
            spinner.visibility = INVISIBLE
            mDropDownIcon!!.visibility = INVISIBLE
            mInput!!.visibility = VISIBLE
        }
    }

    /**
     * Looks the spinner up by id instead of using the spinner field; returns -1 (INVALID_POSITION)
     * when nothing is selected.
     */
    fun getSpinnerItemSelectedPosition(): Int {
        val spinner = findViewById<Spinner>(ViewIds.spinner_item_form_report)
        return spinner.selectedItemPosition
    }

    /**
     * Throws NullPointerException if mInput is not bound; returns the typed text even while the
     * spinner is shown.
     */
    fun getText(): String {
        return mInput!!.text.toString()
    }

    /**
     * Adds the caller's watcher alongside the internal one, so both run on each edit.
     */
    fun textChangeInput(textWatcher: TextWatcher) {
        mInput!!.addTextChangedListener(textWatcher)
    }

    /**
     * Values compared with the type attribute in setInputMethod; matching is exact and
     * case-sensitive.
     */
    object INPUT_TYPES {
        val TEXT = "text"
        val PASSWORD = "password"
        val EMAIL = "email"
        val PHONE = "phone"
        val NUMBER = "number"
        val SELECT = "select"
    }

    /**
     * Runs once the layout's children exist. Views are bound first, stored attribute values are
     * applied next, and setInputMethod runs last because showSpinner needs spinner and mInput
     * bound.
     */
    override fun onFinishInflate() {
        mTitle = findViewById(R.id.textView_item_form_report_issue_title)
        mInput = findViewById(R.id.textInputLayout_item_form_report)
        mIcon = findViewById(R.id.imageView_item_form_report_issue_icon_title)
        mDropDownIcon = findViewById(R.id.imageView_item_form_report_drop_down)
        spinner = findViewById(R.id.spinner_item_form_report)



        // A null icon clears the image.
        mIcon?.setImageDrawable(icon)

        mTitle?.text = label

        mInput?.hint = hint_text

        // -1 means no id attribute was given, so the inflated id is kept.
        if (inputId != -1) mInput?.id = inputId

        setInputMethod(type)

        super.onFinishInflate()
    }

    fun setText(str: String) {
        mInput?.setText(str)
    }

    /**
     * Colors both baselines red on error and white otherwise, finding the views through ViewIds on
     * each call.
     */
    fun setError(isError: Boolean) {
        if (isError) {
            findViewById<View>(ViewIds.baseLineTitle).setBackgroundColor(resources.getColor(R.color.colorRed))
            findViewById<View>(ViewIds.baseLineSubtitle).setBackgroundColor(resources.getColor(R.color.colorRed))
        } else {
            findViewById<View>(ViewIds.baseLineTitle).setBackgroundColor(resources.getColor(R.color.white))
            findViewById<View>(ViewIds.baseLineSubtitle).setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Installs a new adapter on each call, replacing any earlier one, and leaves the
     * spinnerArrayAdapter field unchanged.
     */
    fun setSelectItems(items: List<String>) {
        val dataAdapter = ArrayAdapter(context, R.layout.category_spinner_item, R.id.tvName, items)
        val spinner = findViewById<Spinner>(ViewIds.spinner_item_form_report);
        spinner.setAdapter(dataAdapter)
    }
}
