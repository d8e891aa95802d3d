package com.cylara.uikit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.cylara.uikit.databinding.DialogLockBinding

class LockDialog : DialogFragment() {
    /** Not kept by the fragment manager: a restored dialog closes without it unless set again. */
    var onConfirm: (String) -> Unit = {}
    /**
     * Kept in the arguments, so a dialog the fragment manager restores shows the same logo.
     */
    val logo get() = requireArguments().getString("logo")

    companion object {
        @JvmStatic
        fun newInstance(logo: String): LockDialog =
            LockDialog().apply {
                arguments = Bundle().apply { putString("logo", logo) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_lock, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = DialogLockBinding.bind(view)
        val dialog = dialog
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        // Back dismisses without calling onConfirm.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        // Appends a new line of 1500 spaces to the description
        layout.desc.text = "${layout.desc.text}\n${" ".repeat(1500)}"

        // Glide loads the logo with the dialog's context.
        Glide.with(requireContext()).load(logo).into(layout.logoImg)

        layout.confirm.setOnClickListener { v ->
            onConfirm(layout.lockPasswordText.text.toString())
            dismiss()
        }
    }
}
