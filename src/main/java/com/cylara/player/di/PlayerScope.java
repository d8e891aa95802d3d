/*
 * Scope annotation: a binding marked with it yields one instance per component using this scope.
 * It is kept at runtime in both Java and Kotlin.
 */
package com.cylara.player.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface PlayerScope {
}
