/*
 * Builds one labelled form row: it inflates a row template into itself and, once inflated, takes
 * the input, layout, icon and label views from it and shapes the input by a type string read from
 * XML attributes or given to a constructor. Depending on that type, the TextInputLayout's content
 * is replaced by a password field with a show/hide eye or by a Spinner, or the plain edit text is
 * kept, with an optional drawn prefix. Callers then use doValidate to check the entry and getValue
 * or setFormValue to read and write it, and each of these branches on the same type string.
 * onFinishInflate must run first, since it fills the view references and, for SELECT, creates
 * dropDown.
 */
package com.cylara.common.utils.widget.common

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import com.cylara.R
import com.cylara.common.utils.widget.edittext.EditTextCustom
import com.cylara.common.utils.widget.textview.TextViewMedium

import unnamed.AppUtils
import unnamed.FontManager
import unnamed.ViewIds

class FormElement : ConstraintLayout {

    /**
     * Stored by setAction; no method here calls it.
     */
    private var actionListener: (() -> Boolean?) = { false }
    private var frm_input: TextInputEditText? = null
    private var layoutInput: TextInputLayout? = null
    private var frm_icon: ImageView? = null
    private var frm_text: TextViewMedium? = null
    /**
     * lateinit and assigned only in the SELECT branch of setInputMethod, so any access when type
     * is not SELECT (for example getValue or setFormValue on such a row) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dropDown: Spinner
    /**
     * The map's keys become the spinner items in setSelectItems; getValue and setFormValue work
     * with keys, not values.
     */
    private var selectOptions: Map<String, String> = emptyMap()
    private val isKitkat = false
    /**
     * Overwritten by setPrefix and used there as the padding between the prefix drawable and the
     * text.
     */
    private var MARGIN_LEFT_HINT = 100
    /**
     * Invoked on every text change of frm_input and of the password field, so owners can react to
     * edits.
     */
    var onTextSizeChangeOp: () -> Unit = {}
    /**
     * Matched against the type attribute with exact, case-sensitive equality; a string that
     * matches none of these falls into the default branches (TYPE_CLASS_TEXT input, non-empty
     * validation).
     */
    object INPUT_TYPES {
        val TEXT = "text"
        val PASSWORD = "password"
        val PHONE = "phone"
        val NULLABLE_TEXT = "NULLABLE_TEXT"
        val SELECT = "SELECT"
        val NUMBER = "number"
    }
    private var inputLinearLayout: LinearLayout? = null
    /**
     * Inflating with this as root attaches the template's children to this layout, which is what
     * lets onFinishInflate find frm_input, inputLayout, frm_icon and frm_text.
     */
    private fun initViews(context: Context) {
        try {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            this.layoutParams = layoutParams
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.template_form_row, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The red text colour set here lasts only until the next edit, because the TextWatcher added
     * in setInputMethod resets frm_input to white on every change.
     */
    private fun setInputError(cause: String) {
        try {
            frm_input?.setTextColor(context.resources.getColor(R.color.colorRed))
            val constraint_form = findViewById<ConstraintLayout>(ViewIds.constraint_form)
            AppUtils.showError(constraint_form, cause)
            if (isKitkat)
                frm_input?.error = cause
            else
                layoutInput?.error = cause
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs once from onFinishInflate; each call adds new TextWatchers, so calling it again would
     * stack duplicate listeners.
     */
    private fun setInputMethod(type: String?) {
        try {
            if (type == INPUT_TYPES.TEXT) {
                frm_input?.inputType = InputType.TYPE_CLASS_TEXT
            } else if (type == INPUT_TYPES.PHONE) {
                frm_input?.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (type == INPUT_TYPES.NUMBER) {
                frm_input?.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (type == INPUT_TYPES.PASSWORD) {
                if (!isKitkat) {
                    // The stock edit text is removed from the layout, but frm_input still refers
                    // to it and the shared block below keeps configuring it.
                    layoutInput?.removeAllViews()
                    val viewComponent = LayoutInflater.from(context).inflate(R.layout.input_password, layoutInput, false)
                    val frm_input_password = viewComponent.findViewById<TextInputEditText>(R.id.etPassword)!!
                    frm_input_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    val imgEye = viewComponent.findViewById<ImageView>(R.id.imgEye)
                    // The left padding is 45 dp on tablets and 35 dp otherwise, the same values
                    // setPrefix uses for short prefixes.
                    val marginLeft: Int = if (context.resources.getBoolean(R.bool.isTablet)) 45 else 35
                    frm_input_password.setPadding(AppUtils.dpToPx(context, marginLeft), AppUtils.dpToPx(context, 12), 0, 0)

                    frm_input_password.transformationMethod = PasswordTransformationMethod.getInstance()

                    frm_input_password.addTextChangedListener(object : TextWatcher {

                        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                            onTextSizeChangeOp()
                        }

                        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

                        }

                        override fun afterTextChanged(arg0: Editable?) {

                        }
                    })
                    // Toggles between masked and plain password text
                    imgEye.setOnClickListener {
                        try {
                            if (frm_input_password.getTransformationMethod() is EmptyTransformation) {
                                frm_input_password.setTransformationMethod(PasswordTransformationMethod.getInstance())
                            } else {
                                frm_input_password.setTransformationMethod(EmptyTransformation())
                            }

                            // Puts the cursor after the last character once the transformation has
                            // changed.
                            frm_input_password.setSelection(frm_input_password.getText()!!.length)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // INVISIBLE rather than GONE keeps the eye's space in the layout, so the field
                    // does not shift when the first character is typed or the last one deleted.
                    frm_input_password.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(arg0: Editable?) {
                            try {
                                if (arg0 != null) {
                                    if (arg0.toString().length == 0) {
                                        imgEye.visibility = View.INVISIBLE
                                    } else {
                                        imgEye.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

                        }

                        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

                        }
                    })
                    layoutInput?.addView(viewComponent)
                } else {
                    frm_input?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            } else if (type == INPUT_TYPES.SELECT) {

                val contextThemeWrapper = android.view.ContextThemeWrapper(context, R.style.CustomPopupTheme)
                // Built with the themed context so the dropdown popup uses CustomPopupTheme; the
                // assignment also initialises the lateinit dropDown.
                dropDown = Spinner(contextThemeWrapper, Spinner.MODE_DROPDOWN)
                dropDown.prompt = "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646"
                val marginLeft: Int = 120
                // The 120 is passed to dpToPixels and applied as top padding, with 10 as right
                // padding, despite the variable's name.
                dropDown.setPadding(0, AppUtils.dpToPixels(context, marginLeft), AppUtils.dpToPixels(context, 10), 0)
                if (!isKitkat) {
                    layoutInput?.removeAllViews()
                    layoutInput?.addView(dropDown)
                } else {
                    inputLinearLayout?.removeAllViews()
                    inputLinearLayout?.addView(dropDown)
                }
            } else if (type == INPUT_TYPES.NULLABLE_TEXT) {
                frm_input?.inputType = InputType.TYPE_CLASS_NUMBER
            } else
                frm_input?.inputType = InputType.TYPE_CLASS_TEXT

            // This block runs for every type, including PASSWORD and SELECT whose frm_input was
            // removed from the layout above.
            frm_input?.typeface = FontManager.get(context)?.typeface()
            frm_input?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Restores the colour that setInputError turned red, so the error colour
                        // clears as soon as the user edits.
                        setTextColor(Color.WHITE)
                        onTextSizeChangeOp()
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun afterTextChanged(s: Editable) {

                    }
                })
                if (type == INPUT_TYPES.PHONE) {
                    // PHONE always gets the "+98" prefix here, in addition to any prefix attribute
                    // applied earlier in onFinishInflate.
                    setPrefix("+98")

                    findViewById<TextInputEditText>(ViewIds.frm_input)?.keyListener = DigitsKeyListener.getInstance("0123456789")
                    // Caps input at 10 characters and allows only digits through the key listener.
                    findViewById<TextInputEditText>(ViewIds.frm_input)?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

                }
                hint = hint_text
                setHintTextColor(context.resources.getColor(R.color.gray_text))
                // Assigned after the FontManager typeface above, so this asset font is the one
                // that stays on frm_input.
                typeface = Typeface.createFromAsset(context.resources.assets, "fonts/IRANSans.ttf")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Draws the prefix as a left compound drawable sized to the input's text size. Example: "+98"
     * has length 3, so the padding is 35 dp on a phone and 45 dp on a tablet; a prefix of 5 or
     * more characters gets 50 dp.
     */
    private fun setPrefix(prefix: String) {
        val frm_input = this.frm_input
        if (frm_input != null) {
            val textSize: Float = frm_input.findViewById<TextInputEditText>(ViewIds.frm_input)!!.textSize
            frm_input.setCompoundDrawablesWithIntrinsicBounds(
                    TextDrawable(frm_input.context, prefix, textSize), null, null, null)
            MARGIN_LEFT_HINT = when {
                prefix.length > 4 -> AppUtils.dpToPx(frm_input.context, 50)
                else -> AppUtils.dpToPx(frm_input.context, if (frm_input.context.resources.getBoolean(R.bool.isTablet)) 45 else 35)
            }
            frm_input.compoundDrawablePadding = MARGIN_LEFT_HINT

        }
    }

    /**
     * Returns true when the current entry is acceptable for this row's type; every failing branch
     * except SELECT and the default branch also calls setInputError with a type-specific message.
     */
    fun doValidate(): Boolean {
        val input_text = frm_input?.text.toString()

        // Matches an optional leading 0, then 9, then exactly nine digits: 10 digits in total, or
        // 11 with the 0.
        val phonePattern = Regex("(0)?9\\d{9}")


        // Passes when the text is non-empty or the field is nullable. Any other case
        // shows the fill-in error and fails.
        if (type == INPUT_TYPES.TEXT) {
            val nullable: Boolean = this.nullable!!
            if (input_text.length > 0 || nullable)
                return true
            setInputError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f")
            return false
        } else if (type == INPUT_TYPES.PHONE) {
            // Two accepted shapes: ten digits beginning with 9, or eleven beginning with 09. Any
            // other length, or non-digit characters, fails even if the prefix is right.
            if (input_text.length == 10 && input_text.startsWith("9") && phonePattern.matches(input_text))
                return true
            else {
                if (input_text.length == 11 && input_text.startsWith("09") && phonePattern.matches(input_text))
                    return true
                else {
                    setInputError("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0639\u062a\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f ")
                    return false
                }
            }
        } else if (type == INPUT_TYPES.NUMBER) {

            // An "otp" number must be exactly 6 characters; every other NUMBER subtype always
            // passes.
            if (subType == "otp") {
                if (frm_input?.getText().toString().length == 6)
                    return true
                else
                    setInputError("\u0631\u0645\u0632 \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0645\u0635\u0631\u0641 \u06f6 \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0645\u06cc \u0628\u0627\u0634\u062f")
                return false
            } else
                return true
        } else if (type == INPUT_TYPES.PASSWORD) {

            // The password is read from etPassword inside layoutInput, because that is where
            // setInputMethod placed the password field.
            val input_value = if (isKitkat) {
                frm_input?.text
            } else {
                layoutInput?.findViewById<EditTextCustom>(R.id.etPassword)?.text
            }
            val passwordPattern = Regex("^[a-zA-Z0-9$@$!%*?&#^-_. +]*\$")
            // For otp the length must be exactly 6; a wrong length sets the error and falls
            // through to the final return false.
            if (subType == "otp") {
                if (input_value!!.length == 6)
                    return true
                else
                    setInputError("\u0631\u0645\u0632 \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0645\u0635\u0631\u0641 \u06f6 \u06a9\u0627\u0631\u06a9\u062a\u0631 \u0645\u06cc \u0628\u0627\u0634\u062f")
            } else {
                // The pattern ends in "*", so an empty string matches and reaches the length
                // checks. Example: "abc" matches, has length 3, and gets the short-password error;
                // "" gets a separate empty-field error.
                if (passwordPattern.matches(input_value.toString())) {
                    val password = input_value!!.length
                    if (password >= 6)
                        return true
                    else if (input_value!!.length == 0)
                        setInputError("\u0627\u0628\u062a\u062f\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f ")
                    else
                        setInputError("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 \u06f6 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f ")

                } else {
                    setInputError("\u062a\u0646\u0647\u0627 \u0648\u0627\u0698\u06af\u0627\u0646 \u0648 \u0627\u0639\u062f\u0627\u062f \u0644\u0627\u062a\u06cc\u0646 \u0628\u0631\u0627\u06cc \u0631\u0645\u0632 \u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644 \u0627\u0633\u062a")
                }
            }
            // Shared failure exit for every PASSWORD case that did not return true above.
            return false
        } else {
            // NULLABLE_TEXT always passes. SELECT passes when an option is selected, and unknown
            // types pass only when frm_input is non-empty.
            if (type == INPUT_TYPES.NULLABLE_TEXT) {
                return true
            }
            if (type == INPUT_TYPES.SELECT) {
                // Passes when the spinner has a selected item, which it has whenever its adapter
                // holds at least one entry.
                return dropDown.selectedItem != null
            }
            return input_text.length > 0

        }

    }

    fun setAction(action: () -> Boolean?) {
        actionListener = action
    }

    /**
     * For the TextInputLayout path this finds etPassword inside layoutInput, and it returns null
     * when the type is not PASSWORD and no such view exists.
     */
    fun getPasswordEditText(): EditTextCustom? {

        if (isKitkat) {
            return frm_input as EditTextCustom
        } else {
            return layoutInput?.findViewById<EditTextCustom>(R.id.etPassword)
        }

    }

    /**
     * Only NUMBER and SELECT rows respond; calls on any other type leave the field unchanged.
     */
    fun setEditable(status: Boolean) {
        if (type == INPUT_TYPES.NUMBER) {
            frm_input?.setClickable(status)
            frm_input?.setEnabled(status)
        } else if (type == INPUT_TYPES.SELECT) {
            dropDown.setClickable(status)
            dropDown.setEnabled(status)
        }

    }

    fun getSelectedItem() {
        if (type == INPUT_TYPES.SELECT) {
        }
    }

    /**
     * getTransformation returns the source unchanged so characters display as typed, and it throws
     * NullPointerException on a null source.
     */
    private class EmptyTransformation : TransformationMethod {
        override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
            if (source != null) return source else throw NullPointerException()
        }

        override fun onFocusChanged(arg0: View?, arg1: CharSequence?, arg2: Boolean, arg3: Int, arg4: Rect?) {
        }

    }


    /**
     * Returns the trimmed text of whichever view holds the entry for this type. SELECT returns the
     * selected spinner key, and an empty NULLABLE_TEXT returns "-1" rather than "".
     */
    fun getValue(): String {

        if (type == INPUT_TYPES.SELECT) {
            return dropDown.selectedItem.toString()
        } else if (type == INPUT_TYPES.NULLABLE_TEXT && frm_input?.text?.length == 0) {
            return "-1"
        } else if (type == INPUT_TYPES.PASSWORD) {
            if (isKitkat)
                return frm_input?.text?.trim().toString()
            else
                return layoutInput?.findViewById<EditTextCustom>(R.id.etPassword)?.text?.trim().toString()
        } else {

            // A nullable field whose trimmed text is empty returns "" directly.
            if (nullable) {
                val nullableValue = frm_input?.text?.trim()
                if (nullableValue.toString().length == 0) {
                    return ""
                }
            }
            return frm_input?.text?.trim().toString()
        }
    }


    /**
     * PASSWORD writes into etPassword, because frm_input is no longer in the layout for that type.
     */
    fun setInputValue(text: String) {
        if (type == INPUT_TYPES.PASSWORD) {
            layoutInput?.findViewById<EditTextCustom>(R.id.etPassword)?.setText(text)
        } else
            frm_input?.setText(text)
    }

    fun setFormValue(value: String) {
        try {
            Log.e("tag", "set value : " + value)
            if (type == INPUT_TYPES.SELECT) {
                // ArrayAdapter.getPosition returns the index of an equal key, or -1 when no key
                // equals value; any exception, such as a missing adapter, is caught below.
                val position = (dropDown?.adapter as ArrayAdapter<String>).getPosition(value)
                dropDown?.setSelection(position)
            } else
                setInputValue(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setSelectItems(items: Map<String, String>) {
        try {
            selectOptions = items
            // Only the map's keys are shown, in the map's iteration order, so the positions used
            // by setSelection and setFormValue follow that order.
            dropDown?.adapter = ArrayAdapter(context, R.layout.spinner_item, selectOptions.keys.toList());
            // Preselect the first option whose key contains "G"
            dropDown?.setSelection(selectOptions.keys.indexOfFirst { it.contains("G") })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var label: String = ""
    private var icon: Drawable? = null
    private var hint_text: String = ""
    private var type: String = ""
    private var subType: String = ""
    private var nullable: Boolean = false
    private var prefix: String? = null

    /**
     * Leaves type empty, so setInputMethod falls through to plain TYPE_CLASS_TEXT.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, label: String, hint: String, icon: Drawable) : super(context) {
        this.label = label
        this.hint_text = hint
        this.icon = icon
        initViews(context)
        // No inflater calls onFinishInflate for a row built in code, so it is called here to bind
        // the views and apply label, icon and input type.
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        try {

            initViews(context)
            // The numeric indices are positions in the R.styleable.FormElement array, so they must
            // follow that array's order. Missing strings fall back to "" (or "normal" for subType)
            // and nullable defaults to false.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FormElement)
            label = a.getString(6) ?: ""
            hint_text = a.getString(0) ?: ""
            type = a.getString(7) ?: ""
            nullable = a.getBoolean(3, false)
            prefix = a.getString(4)
            subType = a.getString(5) ?: "normal"
            icon = a.getDrawable(1)
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the same attributes as the two-argument constructor but does not call initViews, so
     * the template is not inflated on this path.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        try {

            val a = context.obtainStyledAttributes(attrs, R.styleable.FormElement)
            label = a.getString(6) ?: ""
            hint_text = a.getString(0) ?: ""
            type = a.getString(7) ?: ""
            nullable = a.getBoolean(3, false)
            prefix = a.getString(4)
            subType = a.getString(5) ?: "normal"
            icon = a.getDrawable(1)
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the child views from the inflated template, then applies icon and label. The prefix
     * must be set before setInputMethod, which for PHONE replaces it with "+98".
     */
    override fun onFinishInflate() {
        try {
            super.onFinishInflate()
            frm_input = findViewById(R.id.frm_input)
            layoutInput = findViewById(R.id.inputLayout)
            frm_icon = findViewById(R.id.frm_icon)
            frm_text = findViewById(R.id.frm_text)
            frm_icon?.setImageDrawable(icon)

            frm_text?.setText(label)
            prefix?.let { setPrefix(it) }
            setInputMethod(type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Checks frm_input's text with a caller-supplied rule, whatever the type, and shows the given
     * message through setInputError when the rule rejects it.
     */
    fun doValidate(validator: (String) -> Boolean, errorMessage: String = "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f"): Boolean {
        val value = frm_input?.text.toString()
        if (!validator(value)) {
            setInputError(errorMessage)
            return false
        }
        return true
    }

}
