/*
 * Marks an element with a top-level class; with no retention given, it stays in class files only.
 */
package annotations.meta;

public @interface ClassNameMarker {
    Class<?> topLevelClass();
}
