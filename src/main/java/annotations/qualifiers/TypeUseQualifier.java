/*
 * Annotation for type uses and type parameters with SOURCE retention, so the compiler discards it
 * and reflection never sees it.
 */
package annotations.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotationList({})
@NicknameMarker
@TypeQualifierLabel
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseQualifier {}
