/*
 * Runtime-retained injection scope declared by AodComponent, readable from both Java and Kotlin
 * reflection.
 */
package app.aod.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface AodScope {
}
