/*
 * Abstract base type with no fields or methods of its own.
 */
package ir.syvotra.app;

public abstract class BaseModel {
}
