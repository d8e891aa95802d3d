package com.cylara.uikit

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cylara.uikit.databinding.DialogConfirmBinding

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was created
     * without any arguments, as happens when newInstance is bypassed.
     */
    val cTitle get() = requireArguments().getString("title")
    val cDesc get() = requireArguments().getString("desc")

    /**
     * Both default to no-ops, so a dialog whose host never sets them still dismisses on either
     * button.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    /**
     * Title and text are kept in the arguments, so a dialog the fragment manager restores shows
     * the same texts.
     */
    companion object {
        @JvmStatic
        fun newInstance(title: String, desc: String) =
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply { putString("title", title); putString("desc", desc) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = DialogConfirmBinding.bind(view)

        // With a transparent window background, only the inflated layout is drawn, without the
        // default dialog backdrop.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        })
        mBinding.title.text = cTitle
        mBinding.desc.text = cDesc

        mBinding.confirm.setOnClickListener { onConfirmClick(it) }
        mBinding.cancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back closes the dialog without calling onCancel. Returning true marks the key as
        // handled.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else false
    }

    private fun onConfirmClick(v: View) {
        onConfirm.invoke()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        onCancel.invoke()
        dismiss()
    }
}
