/*
 * Dialog that shows a full-window input form and passes its non-blank text to onSelectEvent when
 * the yes button is tapped, then closes. The callback is set through newInstance. The window
 * sizing runs in onStart each time the dialog starts, and the click handler is wired in
 * onViewCreated.
 */
package com.cylara.gamification.redeem

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cylara.gamification.R

import kotlin.jvm.JvmStatic

class MtnPhoneDialog : DialogFragment() {
    /** Not kept by the fragment manager: a restored dialog closes without it unless set again. */
    var onSelectEvent: (phone: String) -> Unit = {}
    companion object {
        @JvmStatic
        fun newInstance(
            onSelectEvent: (phone: String) -> Unit,
        ) = MtnPhoneDialog().also { it.onSelectEvent = onSelectEvent }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_mtn_phone, container, false)
    }

    override fun onStart() {
        // Sized on each start so the dialog fills the screen in both directions instead of
        // wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        view.findViewById<MaterialButton>(R.id.btnYes).setOnClickListener {
            val amount = view.findViewById<TextInputEditText>(R.id.edtAmount).text.toString()
            // Blank input is ignored and the dialog stays open.
            if (!amount.isBlank()) {
                onSelectEvent.invoke(amount)
                dismiss()
            }
        }
    }
}
