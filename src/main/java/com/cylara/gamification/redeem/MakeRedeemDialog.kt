/*
 * Asks the user to confirm a redeem in a full-screen dialog whose description text is built from
 * the neededPoint and name arguments. Yes runs onSelectEvent and then closes; No, or a click on
 * the dialogContainer view, only closes. The getters read the arguments bundle that newInstance
 * fills, and requireArguments throws on an instance created without arguments, so newInstance is
 * the way to build this dialog.
 */
package com.cylara.gamification.redeem

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.cylara.gamification.R

internal class MakeRedeemDialog : DialogFragment() {

    // Kept in the arguments, so a dialog the fragment manager restores asks the same of the same item.
    val neededPoint get() = requireArguments().getString("neededPoint")
    val name get() = requireArguments().getString("name")
    val itemId get() = requireArguments().getString("itemId")
    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onSelectEvent: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(
                neededPoint: String,
                name: String,
                itemId: String,
                onSelectEvent: () -> Unit
        ): MakeRedeemDialog {
            return MakeRedeemDialog().also {
                // These keys must match the ones the getters above read; a getter whose key is
                // missing returns null.
                it.arguments = Bundle().apply { putString("neededPoint", neededPoint); putString("name", name); putString("itemId", itemId) }
                it.onSelectEvent = onSelectEvent
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_make_redeem, container, false)
    }

    override fun onStart() {
        // Makes the window fill the screen, and the transparent background set in onViewCreated
        // leaves the layout's own drawing as the visible dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)

        view.findViewById<TextView>(R.id.txtDescription).run {
            text = "\u0622\u06cc\u0627 \u0627\u0632 \u062a\u0628\u062f\u06cc\u0644 ${neededPoint} \u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u0647 ${name} \u0645\u0637\u0645\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f"
        }

        view.findViewById<ConstraintLayout>(R.id.dialogContainer).run {
            setOnClickListener { dismiss() }
        }

        view.findViewById<MaterialButton>(R.id.btnYes).run {
            setOnClickListener {
                // The callback runs before dismiss, so the host acts on the choice while this
                // fragment is still attached.
                onSelectEvent.invoke()
                dismiss()
            }
        }

        view.findViewById<MaterialButton>(R.id.btnNo).run {
            setOnClickListener { dismiss() }
        }
    }
}
