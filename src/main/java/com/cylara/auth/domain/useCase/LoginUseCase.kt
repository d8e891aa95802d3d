/*
 * Offers two login paths: executeAsync logs in with an AuthModel, and sessionAutoLogin forwards to
 * the repository's suspend sessionAutologin. After each successful login emission, executeAsync
 * sets two heart-beat flags, and it saves credentials only when the Boolean is true.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthModel
import com.cylara.auth.domain.model.SessionAutoAuthModel
import usecase.UseCase
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putBoolean
import io.reactivex.Single
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<AuthModel, Single<Pair<String, Boolean>>> {

    /**
     * This path is a plain suspend call with no preference flags or saved credentials.
     */
    suspend fun sessionAutoLogin(rq: SessionAutoAuthModel) = authRepository.sessionAutologin(rq)
    override fun executeAsync(rq: AuthModel): Single<Pair<String, Boolean>> {
        return authRepository
            .login(rq)
            .doOnSuccess { result ->
                // Mark bookmarks and favorites as changed so they get refreshed
                AppPreferences.preferences?.putBoolean("HEART_BEAT_BOOKMARK_VERSION_UPDATED", true)
                // Both flags are set even when result.second is false, and a null preferences
                // store skips them.
                AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
                if (result.second) {
                    authRepository.saveLogin(rq.username, rq.password)
                }
            }
    }

}
