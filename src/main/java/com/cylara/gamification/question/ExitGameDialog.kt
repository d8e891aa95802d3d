/*
 * A full-screen dialog that asks the user to confirm leaving a game. Tapping the container only
 * dismisses it. The exit button first runs the host's onSelectEvent callback and then dismisses.
 * Because that callback is a plain property rather than an argument, newInstance is the way to set
 * it for a fresh dialog.
 */
package com.cylara.gamification.question

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.gamification.databinding.DialogExitGameBinding
import com.cylara.gamification.R

class ExitGameDialog : DialogFragment() {

    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onSelectEvent: () -> Unit = {}

    companion object {

        @JvmStatic
        fun newInstance(onSelectEvent: () -> Unit): ExitGameDialog =
            ExitGameDialog().also { it.onSelectEvent = onSelectEvent }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_exit_game,
            container,
            false
        )
    }

    override fun onStart() {
        // The dialog window fills the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a transparent window background, only the inflated layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        val binding = DialogExitGameBinding.bind(view)

        // This path dismisses without invoking onSelectEvent, so it counts as cancelling.
        binding.containerLayout.setOnClickListener { dismissDialog(this, it) }

        binding.btnExit.setOnClickListener { confirmExit(this, it) }
    }

    private fun dismissDialog(view: ExitGameDialog, it: View?) {
        view.dismiss()
    }

    /**
     * The callback runs before dismiss, so the host acts while this dialog is still attached.
     */
    private fun confirmExit(view: ExitGameDialog, it: View?) {
        view.onSelectEvent.invoke()
        view.dismiss()
    }
}
