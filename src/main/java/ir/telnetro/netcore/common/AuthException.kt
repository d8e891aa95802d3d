/*
 * Signals an authentication failure as an IOException with no message or cause.
 */
package ir.telnetro.netcore.common

import java.io.IOException

class AuthException : IOException()
