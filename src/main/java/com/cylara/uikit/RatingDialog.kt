/*
 * Shows a star rating picker in a dialog, mirrors the rating as a whole number while the user
 * changes it, and hands that number to onConfirm before dismissing on confirm. Listeners are wired
 * in onViewCreated against the inflated layout.
 */
package com.cylara.uikit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cylara.uikit.databinding.DialogRatingBinding

class RatingDialog : DialogFragment() {

    /**
     * No-op by default, so confirming without assigning it only closes the dialog.
     */
    var onConfirm: (Int) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_rating, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)

        val binding = DialogRatingBinding.bind(view)

        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back closes the dialog, and returning true consumes the key.
                    dismiss()
                    true
                }
                else -> false
            }
        }

        binding.desc.text = binding.desc.text?.toString() + " ".repeat(1500)

        // Ratings are truncated, so 3.5 stars shows 3; the confirm handler truncates the same way.
        binding.rating.setOnRatingBarChangeListener { _, rating, _ ->
            binding.vodContentDetailRate.text = rating.toInt().toString()
        }

        binding.confirm.setOnClickListener {
            onConfirm(binding.rating.rating.toInt())
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = RatingDialog()
    }
}
