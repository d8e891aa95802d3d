/*
 * Shows a full-screen dialog with a text field and a confirm button. When the button is pressed
 * with non-blank text, the raw entered string goes to onSelectEvent and the dialog closes. The
 * field is read only at click time, so the last text typed is what gets passed on.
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

internal class AmountInputDialog : DialogFragment() {

    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onSelectEvent: (String) -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(
                onSelectEvent: (String) -> Unit
        ): AmountInputDialog {
            // Builds the dialog with no arguments bundle; the callback is its only state and is
            // set before the dialog is shown.
            return AmountInputDialog().also { it.onSelectEvent = onSelectEvent }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_mtn_phone, container, false)
    }

    override fun onStart() {
        // Stretches the dialog window to the whole screen, so the inflated layout, over the
        // transparent background set in onViewCreated, decides what the user sees.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)

        view.findViewById<MaterialButton>(R.id.btnYes).run {
            setOnClickListener {
                val amount =
                        view.findViewById<TextInputEditText>(R.id.edtAmount).text.toString()

                // Blank or whitespace-only input is ignored and the dialog stays open; other text
                // is passed on unparsed, e.g. " 12 " arrives with its spaces.
                if (amount.isBlank()) return@setOnClickListener

                onSelectEvent.invoke(amount)
                dismiss()
            }
        }
    }
}
