/*
 * A marker interface with no members, implemented by AuthSessionImpl.
 */
package com.cylara

interface AuthSession
