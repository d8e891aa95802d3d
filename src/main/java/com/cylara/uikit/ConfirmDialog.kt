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
     * These are set only by newInstance and are read in onViewCreated, so they must be assigned
     * before the view is created.
     */
    lateinit var cTitle: String
    lateinit var cDesc: String
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(title: String, desc: String): ConfirmDialog =
            ConfirmDialog().apply {
                this.cTitle = title
                this.cDesc = desc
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
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A touch outside the dialog dismisses it without calling onCancel.
        dialog?.setCanceledOnTouchOutside(true)
        // Back dismisses without onCancel and returns true to consume the key. Other keys return
        // false and pass on.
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
