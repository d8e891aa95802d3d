package app.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import factories.FactoryMarker;

/**
 * Marks a type, optionally naming the factory class used for it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@FactoryMarker
public @interface AssistedFactory {
    /**
     * Left unset this is Object.class rather than null, because annotation members cannot be null.
     */
    Class<?> assistedFactory() default Object.class;
}
