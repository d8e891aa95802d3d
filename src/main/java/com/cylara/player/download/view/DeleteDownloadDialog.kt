/*
 * Shows a full-screen confirmation before deleting a download. The size and content id travel in
 * the fragment arguments set by newInstance. On view creation the body text is filled with the
 * size. Tapping the delete button runs the host's callback and then closes the dialog. Tapping the
 * root view or outside the dialog closes it without running the callback.
 */
package com.cylara.player.download.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.cylara.player.R

class DeleteDownloadDialog : DialogFragment() {
    // Kept in the arguments, so a dialog the fragment manager restores shows the same size of the same download.
    private val size get() = requireArguments().getString("size")
    /**
     * Read from the arguments like size; requireArguments throws if the dialog was made without
     * arguments rather than through newInstance.
     */
    val contentId get() = requireArguments().getString("contentId")
    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onSelectEvent: () -> Unit = {}
    companion object {
        @JvmStatic
        fun newInstance(size: String, contentId: String, onSelectEvent: () -> Unit) =
            DeleteDownloadDialog().also {
                it.arguments = Bundle().apply { putString("size", size); putString("contentId", contentId) }
                it.onSelectEvent = onSelectEvent
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_delete_download, container, false)
    }

    override fun onStart() {
        // Done in onStart, after the dialog window exists. The full-screen window with the
        // transparent background set in onViewCreated lets the root-view click listener close the
        // dialog on taps around the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        view.rootView.setOnClickListener {
            dismiss()
        }
        // The size string is formatted into the resource's placeholder, for example "1.2 GB" fills
        // the body's size slot.
        view.findViewById<TextView>(R.id.body).text = getString(R.string.free_space_delete_body, size)
        view.findViewById<MaterialButton>(R.id.deleteButton).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            onSelectEvent.invoke()
            dismiss()
        }

    }
}
