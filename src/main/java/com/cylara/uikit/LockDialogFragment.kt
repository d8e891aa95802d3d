package com.cylara.uikit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.cylara.uikit.databinding.DialogLockBinding

class LockDialogFragment : DialogFragment() {

    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onSubmit: (String) -> Unit = {}
    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was created
     * without any arguments, as happens when newInstance is bypassed.
     */
    val logo get() = requireArguments().getString("logo")

    companion object {
        @JvmStatic
        fun newInstance(logo: String) =
            LockDialogFragment().apply {
                // The logo is kept in the arguments, so a dialog the fragment manager restores
                // loads it again.
                arguments = Bundle().apply { putString("logo", logo) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_lock, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogLockBinding = DialogLockBinding.bind(view)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        })

        // Pads the description with a long run of trailing spaces
        val desc = " "
        dialogLockBinding.desc.text = dialogLockBinding.desc.text.toString() + "\n" + desc.repeat(1500)

        // The image is fetched asynchronously, so logoImg stays empty until Glide delivers it.
        Glide.with(requireContext()).load(logo).into(dialogLockBinding.logoImg)
        dialogLockBinding.confirm.setOnClickListener { onSubmitClick(dialogLockBinding, it) }
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back dismisses without calling onSubmit, and returning true keeps the key from the
        // dialog's default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else false
    }

    private fun onSubmitClick(dialogLockBinding: DialogLockBinding, v: View) {
        // The text is passed as typed, so an empty field gives an empty string, and the dialog
        // then closes.
        onSubmit.invoke(dialogLockBinding.lockPasswordText.text.toString())
        dismiss()
    }
}
