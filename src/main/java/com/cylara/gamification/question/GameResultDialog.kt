/*
 * A full-screen dialog that shows a QuestionsResponse: the correct-answer count, the minimum score
 * to win, the user's score and a status line. The response is stored in the arguments and read on
 * every access, while the exit callback is a property. The status is "checking" while the correct
 * count is null or empty, "winner" (with a celebration animation) when isWinner is true, and
 * "loser" otherwise. Score and detail views are hidden for the FOOTBALL group. The exit button
 * runs onExit and then dismisses.
 */
package com.cylara.gamification.question

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.game.model.QuestionsResponse
import app.gamification.GameType
import app.gamification.databinding.DialogGameResultBinding
import com.cylara.gamification.R
import androidx.core.content.ContextCompat

class GameResultDialog : DialogFragment() {

    // Kept in the arguments, so a dialog the fragment manager restores shows the same result.
    private val result get() = requireArguments().getParcelable<QuestionsResponse>("result")!!
    /** Not kept by the fragment manager: the host sets it again on a dialog it restores. */
    var onExit: () -> Unit = {}

    companion object {

        @JvmStatic
        fun newInstance(result : QuestionsResponse,onSelectEvent: () -> Unit): GameResultDialog =
            GameResultDialog().also {
                it.arguments = Bundle().apply { putParcelable("result", result) }
                // The factory's onSelectEvent parameter becomes onExit.
                it.onExit = onSelectEvent
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_game_result,
            container,
            false
        )
    }

    override fun onStart() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(true)
        val binding = DialogGameResultBinding.bind(view)

        binding.txtCorrectAnswerCount.text = result.correctAnswersCount
        binding.txtMinToWin.text = result.minimumScoreToWin
        binding.txtPoint.text = result.userScore

        // تعیین وضعیت
        val (statusText, statusColor) = when {
            // A null or empty correct count wins over isWinner, so a pending result shows
            // "checking" even when isWinner is set.
            result.correctAnswersCount.isNullOrEmpty() ->
                getString(R.string.gamification_checking) to R.color.colorOnSurface2

            // isWinner is nullable, so both null and false fall through to the loser branch.
            result.isWinner == true -> {
                // اگر برنده بود انیمیشن رو پلی کن
                binding.celebrateAnimation.playAnimation()
                getString(R.string.gamification_winner) to R.color.colorApproved
            }

            else ->
                getString(R.string.gamification_looser) to R.color.colorSecondary
        }

        // ست کردن متن و رنگ
        binding.txtResult.text = statusText
        // statusColor is a resource id, and ContextCompat resolves it to a color value for the
        // current context.
        binding.txtResult.setTextColor(
            ContextCompat.getColor(requireContext(), statusColor)
        )

        // For the FOOTBALL group this hides the details group regardless of the score rules below.
        binding.resultDetailGroup.visibility =
            if (result.groupId != GameType.FOOTBALL.value)View.VISIBLE else View.GONE
        // Worked cases: a null userScore gives GONE; "" or "0" gives VISIBLE unless the group is
        // FOOTBALL; a value such as "120" gives VISIBLE.
        binding.txtPoint.visibility =
            if (result.userScore == null) View.GONE
            else if (result.userScore.isNullOrBlank() || result.userScore == "0")
                if (result.groupId != GameType.FOOTBALL.value) View.VISIBLE else View.GONE
            else View.VISIBLE
        // Uses the same rule as txtPoint, so both views always share the same visibility.
        binding.textView7.visibility =
            if (result.userScore == null) View.GONE
            else if (result.userScore.isNullOrBlank() || result.userScore == "0")
                if (result.groupId != GameType.FOOTBALL.value) View.VISIBLE else View.GONE
            else View.VISIBLE
        binding.btnExit.setOnClickListener {
            onCloseClick(this,it)
        }
    }


    private fun onCloseClick(
        view: GameResultDialog,
        it: View?
    ) {
        // onExit runs before dismiss, and if the host did not set it again after a restore, the
        // default empty lambda runs instead.
        view.onExit.invoke()
        view.dismiss()
    }
}
