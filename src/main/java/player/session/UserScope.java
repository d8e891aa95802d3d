/*
 * Defines a scope annotation kept at runtime for Java and Kotlin; UserComponent carries it.
 */
package player.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
public @interface UserScope {}
