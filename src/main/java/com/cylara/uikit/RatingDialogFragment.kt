package com.cylara.uikit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.cylara.uikit.databinding.DialogRatingBinding

class RatingDialogFragment : DialogFragment() {

    /**
     * Not kept by the fragment manager, so a restored dialog calls the no-op default unless the
     * host sets it again.
     */
    var onRatingSubmit: (Int) -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance() = RatingDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rating, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        val dialogRatingBinding = DialogRatingBinding.bind(view)
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        })

        // Pads the description with a long run of trailing spaces
        val desc = " "
        dialogRatingBinding.desc.text = dialogRatingBinding.desc.text.toString() + desc.repeat(1500)

        dialogRatingBinding.rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(dialogRatingBinding, ratingBar, rating, fromUser)
        }

        dialogRatingBinding.confirm.setOnClickListener { onSubmitClick(dialogRatingBinding, it) }
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back dismisses without calling onRatingSubmit, and returning true marks the key as
        // handled.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else false
    }

    private fun onRatingChanged(
        dialogRatingBinding: DialogRatingBinding,
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // toInt drops the fraction, so a half-step value such as 3.5 shows as 3.
        dialogRatingBinding.vodContentDetailRate.text = rating.toInt().toString()
    }

    private fun onSubmitClick(dialogRatingBinding: DialogRatingBinding, v: View) {
        // The bar is read at tap time and truncated like the label, so 4.5 stars are submitted as
        // 4.
        onRatingSubmit.invoke(dialogRatingBinding.rating.rating.toInt())
        dismiss()
    }

}
