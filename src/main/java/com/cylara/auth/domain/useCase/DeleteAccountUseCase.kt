/*
 * Use case that ignores its Void? argument and returns AuthRepository.deleteAccount's Single as
 * is, adding no mapping or scheduling.
 */
package com.cylara.auth.domain.useCase

import usecase.AsyncUseCase
import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthDeleteAccountResponse
import io.reactivex.Single
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(private val repository: AuthRepository) :
    AsyncUseCase<Void?, Single<AuthDeleteAccountResponse>> {
    override fun executeAsync(v: Void?): Single<AuthDeleteAccountResponse> {
        return repository.deleteAccount()
    }
}
