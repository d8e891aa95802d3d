/*
 * Declares a runtime annotation with no members for type uses and type parameters, with an empty
 * MetaAnnotationList. PriorityAnnotation and StringListAnnotation both list it as their
 * meta-annotation.
 */
package app.annotations;

import annotations.qualifiers.MetaAnnotationList;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationList({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {
}
