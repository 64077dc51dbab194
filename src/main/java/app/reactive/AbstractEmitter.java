/*
 * Empty generic base type with no members or behavior of its own.
 */
package app.reactive;

public abstract class AbstractEmitter<T> {
}
