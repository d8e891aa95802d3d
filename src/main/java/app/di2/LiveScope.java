package app.di2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Scope annotation for LiveComponent. */
@Retention(value = RetentionPolicy.RUNTIME)
@Scope()
public @interface LiveScope {
}
