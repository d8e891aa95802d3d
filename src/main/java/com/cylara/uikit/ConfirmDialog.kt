/*
 * Shows a dialog with a title and description from its arguments and confirm and cancel buttons;
 * build it with newInstance so those arguments exist, since reading them otherwise throws. Confirm
 * or cancel runs its callback and then dismisses; back or an outside touch dismiss without running
 * either.
 */
package com.cylara.uikit

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cylara.uikit.databinding.DialogConfirmBinding
import kotlin.jvm.JvmStatic

class ConfirmDialog : DialogFragment() {
    /**
     * Kept in the arguments by newInstance, so a dialog the fragment manager restores shows the
     * same texts.
     */
    val cTitle get() = requireArguments().getString("title")
    val cDesc get() = requireArguments().getString("desc")
    /**
     * Not in the arguments, so a restored dialog runs the empty default unless set again.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(title: String, desc: String): ConfirmDialog =
            ConfirmDialog().apply {
                arguments = Bundle().apply { putString("title", title); putString("desc", desc) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = DialogConfirmBinding.bind(view)
        val dialog = dialog
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        // Back closes the dialog here and is reported as handled; other keys pass on.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        layout.title.text = cTitle
        layout.desc.text = cDesc

        layout.confirm.setOnClickListener { v ->
            onConfirm()
            dismiss()
        }

        layout.cancel.setOnClickListener { v ->
            onCancel()
            dismiss()
        }
    }
}
