/*
 * Runtime-retained scope annotation, visible to both Java and Kotlin reflection, that marks
 * SearchComponent.
 */
package app.search.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
public @interface SearchScope {
}
