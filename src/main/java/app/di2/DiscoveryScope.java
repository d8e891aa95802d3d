/*
 * Scope annotation kept at runtime and placed on DiscoveryComponent. It declares no members.
 */
package app.di2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(value = RetentionPolicy.RUNTIME)
@Scope()
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
public abstract @interface DiscoveryScope {
}
