/*
 * Shows a full-screen, transparent rating dialog and reports the outcome through callbacks set by
 * newInstance. The Cancel button, the Submit button, the back key and a touch outside all end in
 * dismissal. onDismiss alone decides the result from the rating bar: it calls onSubmit or
 * onCancel, and always calls onGetEvent afterwards. The view must be created before dismissal,
 * because ratingBar is only assigned in onViewCreated.
 */
package vote

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.cylara.live.data.VoteInfo
import com.cylara.live.presentation.vote.RatingBarSvg
import com.cylara.liveDiscovery.R
import kotlin.jvm.JvmStatic

class VoteDialog : DialogFragment() {
    /**
     * Assigned in onViewCreated and read in onDismiss.
     */
    private lateinit var ratingBar: RatingBarSvg
    /**
     * Only the label of the first section is used, as the rating title.
     */
    var voteInfo: VoteInfo? = null
    var onSubmit: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onGetEvent: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            voteInfo: VoteInfo,
            onSubmit: (String) -> Unit,
            onCancel: () -> Unit,
            onGetEvent: () -> Unit,
        ): VoteDialog {
            val dialog = VoteDialog()
            dialog.voteInfo = voteInfo
            dialog.onSubmit = onSubmit
            dialog.onCancel = onCancel
            dialog.onGetEvent = onGetEvent
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_vote, container, false)
    }

    /**
     * If the normal show throws any exception, the fragment is added in a transaction committed
     * with allowed state loss, so the dialog is still attached.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The rating is truncated, not rounded. A rating of 3.5 submits "3", while 0.5 becomes 0
        // and leads to onCancel. The result depends only on the rating, not on which button was
        // pressed.
        if (ratingBar.rating.toInt() > 0) {
            onSubmit?.invoke(ratingBar.rating.toInt().toString())
        } else {
            onCancel?.invoke()
        }
        // Runs after either outcome, so onGetEvent fires on every dismissal.
        onGetEvent?.invoke()
    }

    override fun onStart() {
        // The window fills the screen, and the margins below inset the visible container by _9sdp
        // on every side.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val voteContainer = dialog?.findViewById<ConstraintLayout>(R.id.voteContainer)
        val layoutParams: ViewGroup.MarginLayoutParams =
            voteContainer?.layoutParams as ViewGroup.MarginLayoutParams
        val margin = resources.getDimension(R.dimen._9sdp).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        voteContainer?.layoutParams = layoutParams
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        // The back key dismisses the dialog, and returning true consumes the key. Any other key
        // returns false and is passed on.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                return@OnKeyListener true
            }
            false
        })

        ratingBar = view.findViewById(R.id.rating_bar)

        // With no voteInfo or null sections, the label is null and the title keeps its text from
        // the layout.
        val ratingSection = voteInfo?.sections?.get(0)
        val label = ratingSection?.label
        if (label != null) {
            view.findViewById<TextView>(R.id.title_rating).text = label
        }

        view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Submit only dismisses. The rating is reported from onDismiss.
        view.findViewById<MaterialButton>(R.id.btn_submit).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The rating is read when the dialog is dismissed.
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->

        }
    }
}
