package app.annotations3;

import annotations.qualifiers.MetaAnnotationList;
import qualifiers.RetentionMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 * Source-retained annotation without targets.
 */
@MetaAnnotationList({})
@RetentionMarker

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker
{
}
