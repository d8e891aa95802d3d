/*
 * Use case that passes a delete-account confirmation model straight to
 * AuthRepository.confirmDeleteAccount and returns the repository's Single, adding no threading,
 * mapping or error handling.
 */
package com.cylara.auth.domain.useCase

import usecase.AsyncUseCase
import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountResponse
import io.reactivex.Single
import javax.inject.Inject

class ConfirmDeleteAccountUseCase @Inject constructor(private val repository: AuthRepository) :
    AsyncUseCase<AuthConfirmDeleteAccountModel, Single<AuthConfirmDeleteAccountResponse>> {
    override fun executeAsync(rq: AuthConfirmDeleteAccountModel): Single<AuthConfirmDeleteAccountResponse> {
        return repository.confirmDeleteAccount(rq)
    }
}
