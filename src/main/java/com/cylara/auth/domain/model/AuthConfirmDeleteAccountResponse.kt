/*
 * Holds the message string emitted by confirmDeleteAccount's Single.
 */
package com.cylara.auth.domain.model

data class AuthConfirmDeleteAccountResponse(
    val message:String
)
