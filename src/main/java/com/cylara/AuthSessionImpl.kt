/*
 * Implements the member-less AuthSession and keeps only a private Context.
 */
package com.cylara

import android.content.Context

class AuthSessionImpl(private val context: Context) : AuthSession
