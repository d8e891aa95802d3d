/*
 * Carries the single code string passed to confirmDeleteAccount.
 */
package com.cylara.auth.domain.model

data class AuthConfirmDeleteAccountModel(
    val code:String
)
