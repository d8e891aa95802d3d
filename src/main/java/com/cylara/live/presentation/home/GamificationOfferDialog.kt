/*
 * Shows a full-screen offer from a gamification socket message, with an image, a title and a
 * description, and runs a callback when the user presses play. newInstance stores the message as
 * JSON in the arguments and sets onPlay, and result is parsed from those arguments on first use.
 * Tapping the play button or the area around the card closes the dialog, while taps on the card
 * itself are swallowed.
 */
package com.cylara.live.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.cylara.live.R
import com.cylara.live.domain.model.SocketResponseModel

class GamificationOfferDialog : DialogFragment() {

    // Kept in the arguments, so a dialog the fragment manager restores shows the same offer.
    val result: SocketResponseModel.Gamification by lazy {
        Gson().fromJson(requireArguments().getString("result"), SocketResponseModel.Gamification::class.java)
    }
    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onPlay: () -> Unit = {}

    override fun onStart() {
        // Both dimensions fill the window, so dialogContainer covers the screen and its click
        // handler serves as the outside-tap area.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gamification_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)

        Glide.with(requireContext()).load(result.image).into(view.findViewById<ImageView>(R.id.imageView))
        view.findViewById<TextView>(R.id.txtResult).text = result.title
        view.findViewById<TextView>(R.id.txtBody).text = result.description
        view.findViewById<Button>(R.id.btnPlay).setOnClickListener {
            // The dialog is dismissed before onPlay runs, so the callback starts with the dialog
            // already closing.
            dismiss()
            onPlay()
        }
        // Consume clicks on the card so they do not reach the dismissing background
        view.findViewById<MaterialCardView>(R.id.container).setOnClickListener { }
        view.findViewById<ConstraintLayout>(R.id.dialogContainer).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(result: SocketResponseModel.Gamification, onPlay: () -> Unit): GamificationOfferDialog {
            return GamificationOfferDialog().also {
                // Without this "result" entry in the arguments, reading result throws from
                // requireArguments.
                it.arguments = bundleOf("result" to Gson().toJson(result))
                it.onPlay = onPlay
            }
        }
    }
}
