/*
 * Dagger qualifier that picks out the video AdvancedPlayer binding from others of the same type.
 * It is documented and kept at runtime in Java and Kotlin.
 */
package com.cylara.player.di.quialifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Qualifier
@Documented
@MustBeDocumented
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface VideoPlayerQualifier {
}
