/*
 * Runs a live channel's comment panel: the user types comments or taps like and dislike reactions,
 * which go to CommentingViewModel, and incoming socket comments come back through socketLiveData.
 * Each incoming comment is either a reaction code, shown as a floating heart or dislike icon, or
 * text, which is appended to the capped adapter and scrolled into view. The channel id must arrive
 * in the arguments from newInstance, and onCreate reads it after injection and hands it to the
 * view model before any view work.
 */
package app.commenting

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.FragmentCommentingBinding
import app.di2.LiveComponentHolder
import com.cylara.core.base.ViewBindingBaseFragment
import com.cylara.live.R
import com.cylara.live.domain.model.SocketResponseModel
import com.petersamokhin.android.floatinghearts.HeartsView
import androidx.core.content.ContextCompat
import javax.inject.Inject
import viewmodel.ViewModelFactory
import com.cylara.live.presentation.commenting.CommentingViewModel

class CommentingFragment : ViewBindingBaseFragment<FragmentCommentingBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: CommentingViewModel by viewModels { viewModelFactory }
    private val adapter by lazy { CommentAdapter() }
    /**
     * Random value drawn in setupViews and added to each reaction's id when building HeartsView
     * models.
     */
    private var randomOffset: Int = 0
    /**
     * Both drawables must be BitmapDrawable or the cast throws on the first emitted reaction; they
     * are built lazily because requireContext needs an attached fragment.
     */
    private val heartBitmap by lazy {
        ((ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_heart_comment
        ) as BitmapDrawable).bitmap)
    }
    private val dislikeBitmap by lazy {
        ((ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_dislike_comment
        ) as BitmapDrawable).bitmap)
    }


    private fun setupViews() {
        randomOffset = (0..Integer.MAX_VALUE - 100).random()
        setInputVisible(false)
        binding?.commentList?.adapter = adapter
        binding?.sendButton?.setOnClickListener(::onSendClick)
        binding?.showEmojiesButton?.setOnClickListener(::onShowInputClick)
        binding?.closeEmojiesButton?.setOnClickListener(::onHideInputClick)
        binding?.likeButton?.setOnClickListener(::onLikeClick)
        binding?.dislikeButton?.setOnClickListener(::onDislikeClick)
    }


    private fun onSendClick(view: View) {
        val comment = binding?.commentInput?.text.toString()
        val (valid, commentEdited) = validateComment(comment)
        if (valid) {
            binding?.commentInput?.setText("")
            // The !! cannot fail here because validateComment returns a string whenever valid is
            // true.
            viewModel.sendComment(commentEdited!!)
            hideKeyboard()
        }
    }

    private fun onShowInputClick(view: View) = setInputVisible(true)


    private fun onHideInputClick(view: View) = setInputVisible(false)

    private fun onLikeClick(view: View) = viewModel.sendComment(CommentReactions.heartReaction.first)

    private fun onDislikeClick(view: View) = viewModel.sendComment(CommentReactions.dislikeReaction.first)


    /**
     * Returns (valid, text): text made only of spaces is rejected, and so is any text containing
     * an ASCII Latin letter, which also shows an error toast; otherwise newlines become spaces, so
     * "12\n34" is sent as "12 34" and "hi" is refused. Only spaces count as blank, so a lone
     * newline passes and is sent as a single space.
     */
    private fun validateComment(comment: String): Pair<Boolean, String?> {
        if (comment.replace(" ", "").isEmpty())
            return false to null
        for (character in comment) {
            if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(
                    character
                )
            ) {
                Toast.makeText(
                    requireContext(),
                    this.getString(R.string.err_persian_please),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return false to null
            }
        }
        return true to comment.replace("\n", " ")
    }


    private fun handleComment(comment: SocketResponseModel.Comment) {
        // Reaction codes travel as ordinary comments, so they are kept out of the list and only
        // animated.
        if (CommentReactions.isReaction(comment.comment))
            showHeartAnimation(comment.comment)
        else {
            adapter.addComment(comment)
            scrollToLatest()
        }
    }


    private fun observeComments() {
        // Observes with the view lifecycle so the observer ends with the view; socket messages
        // that are not comments are ignored.
        viewModel.socketLiveData.observe(viewLifecycleOwner) {
            if (it is SocketResponseModel.Comment)
                handleComment(it)
        }
    }

    private fun scrollToLatest() = binding?.commentList?.smoothScrollToPosition(adapter.comments.size)

    private fun showHeartAnimation(comment: String) {
        // Unknown reaction codes fall back to the heart icon, and the model id is the reaction's
        // second value plus randomOffset.
        val heart = when (comment) {
            CommentReactions.dislikeReaction.first -> HeartsView.Model(CommentReactions.dislikeReaction.second + randomOffset, dislikeBitmap)
            CommentReactions.heartReaction.first -> HeartsView.Model(CommentReactions.heartReaction.second + randomOffset, heartBitmap)
            else -> HeartsView.Model(CommentReactions.heartReaction.second + randomOffset, heartBitmap)
        }
        // Exceptions thrown while emitting are swallowed, so a failed animation does not interrupt
        // comment handling.
        try {
            binding?.heartsView?.emitHeart(heart)
        } catch (e: Exception) {
        }
    }

    /**
     * Toggles the reaction buttons
     * @param visible When true, the like, dislike and close buttons are visible.
     * When false, the show button is visible */
    private fun setInputVisible(visible: Boolean) {
        binding?.dislikeButton?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.likeButton?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.closeEmojiesButton?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.showEmojiesButton?.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Argument key shared by newInstance and onCreate; its text only has to match between the
         * two.
         */
        const val CONTENT_ID = "contectId"
        fun newInstance(channelId: String): Fragment = CommentingFragment().apply {
            val args = Bundle()
            args.putString(CONTENT_ID, channelId)
            arguments = args
        }
    }

    override fun generateBindingInflater(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCommentingBinding.inflate(inflater, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveComponentHolder.liveComponent.inject(this)
        // A missing id is passed to initArgs as the empty string.
        val channelId = requireArguments().getString(CONTENT_ID, "")
        viewModel.initArgs(channelId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the activity back in pan mode when this fragment is destroyed, undoing the resize
        // mode set in onResume.
        activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        // Resize mode makes the window content shrink above the keyboard while the comment input
        // is in use.
        activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observing, so the adapter is already attached when the first
        // comment arrives.
        setupViews()
        observeComments()
    }


}
