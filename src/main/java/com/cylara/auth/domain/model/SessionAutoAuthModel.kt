/*
 * Holds the username, password and session id that LoginUseCase.sessionAutoLogin passes to the
 * repository.
 */
package com.cylara.auth.domain.model

data class SessionAutoAuthModel(
    val username: String,
    val password: String,
    val session_id: String,
)
