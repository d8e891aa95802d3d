/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylara.vod.di;

public final class AuthService {
}
