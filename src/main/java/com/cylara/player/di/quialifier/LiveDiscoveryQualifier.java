/*
 * Declares a runtime-retained javax.inject qualifier that lets one binding be requested apart from
 * other bindings of the same type.
 */
package com.cylara.player.di.quialifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface LiveDiscoveryQualifier {
}
