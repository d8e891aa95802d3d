/*
 * Declares an annotation with no members and an empty Target, so it cannot be applied in source.
 * Several method-level annotations name it as their qualifier, and it lists NoTargetAnnotation as
 * its meta-annotation.
 */
package app.annotations;

import annotations.qualifiers.HierarchyMarker;
import annotations.qualifiers.MetaAnnotationList;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationList({NoTargetAnnotation.class})
@HierarchyMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface NoTargetMarker {
	/** has no associated targets */
}
