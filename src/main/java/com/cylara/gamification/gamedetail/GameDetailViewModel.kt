/*
 * Holds one game's detail and turns a tap on its play button into at most one outcome for the
 * screen. fetchGameDetail loads the game into item, and both getPlayButtonText and onPlayClick
 * read that cached value, so neither reflects a game until a fetch has finished. onPlayClick walks
 * a fixed chain of checks and stops at the first match, emitting a message, a deep-link Uri or a
 * question response. The button-label checks repeat the first three click checks in the same
 * order.
 */
package com.cylara.gamification.gamedetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.gamification.question.QuestionRemoteDataSource
import com.cylara.gamification.questionlist.model.QuestionListItem
import com.cylara.gamification.questionlist.model.QuestionsResponse
import javax.inject.Inject
import network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import category.FootballCategory
import datasource.GameDetailRemoteDataSource
import deeplink.DeepLinkHelper

class GameDetailViewModel @Inject constructor(
    private val gameDetailRemoteDataSource: GameDetailRemoteDataSource,
    private val questionRemoteDataSource: QuestionRemoteDataSource
) : ViewModel() {

    /**
     * Last fetch result, Success or Error; null until the first fetch completes.
     */
    private val _item: MutableLiveData<ApiResult<QuestionListItem>> = MutableLiveData()
    val item: LiveData<ApiResult<QuestionListItem>> = _item


    /**
     * Deep-link Uris built in onPlayClick for the view to open.
     */
    private val _navigateUri: SingleLiveEvent<Uri> = SingleLiveEvent()
    val navigateUriLiveData: LiveData<Uri> = _navigateUri

    /**
     * Either fixed texts or the httpBody message of an Error.
     */
    private val _messageLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val messageLiveData: LiveData<String> = _messageLiveData


    /**
     * Question response, taken from the game's stored result or fetched in onPlayClick.
     */
    private val _matchResultLiveData: SingleLiveEvent<QuestionsResponse> = SingleLiveEvent()
    val matchResultLiveData: LiveData<QuestionsResponse> = _matchResultLiveData


    /**
     * Returns the Job so a caller can wait for the load or cancel it.
     */
    fun fetchGameDetail(
        typeId: String,
        id: String,
        isExpired: Boolean,
        force: Boolean = false
    ): Job {
        return viewModelScope.launch {
            // Example: item holds an Error and force is false, so the fetch runs again; item holds
            // a Success and force is false, so the call does nothing.
            if (item.value !is ApiResult.Success || force)
                _item.value = gameDetailRemoteDataSource.getGameDetail(
                    typeId,
                    id,
                    isExpired
                )
        }
    }


    /**
     * Returns a label and a flag; the first matching check wins, and a missing or failed item, or
     * a game matching no check, gets the default label with false.
     */
    fun getPlayButtonText(): Pair<String,Boolean> {
        if (item.value is ApiResult.Success) {
            val game = (item.value as ApiResult.Success<QuestionListItem>).data

            if (game.isParticipant &&
                game.isSpecified != true && !game.isFootballPriceEditable
                && game.groupId == FootballCategory.FOOTBALL.value
            ) {
                // Participant in a football game whose result is not yet specified and whose price
                // is not editable.
                return "\u0646\u062a\u06cc\u062c\u0647 \u0647\u0646\u0648\u0632 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a" to  false
            }

            if (!game.isParticipant && game.isLastChanceExpired &&
                game.groupId == FootballCategory.FOOTBALL.value
            )
                // Flag is the inverse of isFootballPriceEditable, so it is true only when the
                // price cannot be edited.
                return "\u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a" to !game.isFootballPriceEditable

            // Reached only when neither football case matched.
            if (!game.isStarted)
                return "\u0632\u0645\u0627\u0646 \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0641\u0631\u0627 \u0646\u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a" to false

        }
        return "\u0634\u0631\u0648\u0639 \u0628\u0627\u0632\u06cc" to false
    }

    /**
     * Uses only the cached item and never fetches it, so a null item returns without emitting
     * anything.
     */
    fun onPlayClick(): Job {
        return viewModelScope.launch {
            val fs = item.value ?: return@launch

            // A failed load shows the server message instead of acting on the game.
            if (fs is ApiResult.Error) {
                val error = fs.httpBody
                _messageLiveData.value = error.message
                return@launch
            }

            if (fs is ApiResult.Success) {
                val gameFlatModel = fs.data

                // Same three checks, in the same order, as getPlayButtonText, so the message
                // matches the button's state.
                if (gameFlatModel.isParticipant &&
                    gameFlatModel.isSpecified != true && !gameFlatModel.isFootballPriceEditable
                    && gameFlatModel.groupId == FootballCategory.FOOTBALL.value
                ) {
                    _messageLiveData.value = "\u0646\u062a\u06cc\u062c\u0647 \u0628\u0627\u0632\u06cc \u0647\u0646\u0648\u0632 \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"
                    return@launch
                }

                if (!gameFlatModel.isParticipant && gameFlatModel.isLastChanceExpired &&
                    gameFlatModel.groupId == FootballCategory.FOOTBALL.value
                ) {
                    _messageLiveData.value = "\u0641\u0631\u0635\u062a \u0634\u0631\u06a9\u062a \u062f\u0631 \u0645\u0633\u0627\u0628\u0642\u0647 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a!"
                    return@launch
                }

                if (!gameFlatModel.isStarted) {
                    _messageLiveData.value = "\u0645\u0633\u0627\u0628\u0642\u0647 \u0647\u0646\u0648\u0632 \u0634\u0631\u0648\u0639 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!"
                    return@launch
                }

                // A non-participant in a started game gets the join link priced at displayPrice.
                if (!gameFlatModel.isParticipant) {
                    val uri =
                        Uri.parse(
                            DeepLinkHelper.gameLink(
                                gameFlatModel.id,
                                gameFlatModel.displayPrice.toLong()
                            )
                        )
                    _navigateUri.value = uri
                    return@launch
                }
                // From here the user is a participant.
                val questionResult = gameFlatModel.result
                //go to result page

                if (questionResult != null) {
                    // A stored result opens directly without a network call.
                    _matchResultLiveData.value = questionResult!!
                    return@launch
                }

                if (gameFlatModel.isFootballPriceEditable) {
                    // priceForEdit wins when present; for example, priceForEdit null and
                    // displayPrice 5000 gives a link with 5000.
                    val price = gameFlatModel.priceForEdit?.toLong()
                        ?: gameFlatModel.displayPrice.toLong()
                    val uri = Uri.parse(
                        DeepLinkHelper.editGameLink(
                            gameFlatModel.id,
                            price, true
                        )
                    )
                    _navigateUri.value = uri
                    return@launch
                } else {
                    // fetch the questions and show them as the match result
                    val qr = questionRemoteDataSource.fetchQuestions(gameFlatModel.id, false)

                    // A result that is neither Success nor Error emits nothing.
                    if (qr is ApiResult.Success) {
                        _matchResultLiveData.value = qr.data
                    }

                    if (qr is ApiResult.Error) {
                        _messageLiveData.value = qr.httpBody.message

                    }
                }
            }
        }
    }
}
