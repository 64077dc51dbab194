package app.reactive;

/**
 * Empty base; subclasses supply all of the observer's behavior.
 */
public abstract class AbstractObserver<T> implements Observer2<T> {
}
