/*
 * Abstract Observer base that leaves every callback to its subclasses.
 */
package app.reactive;

import io.reactivex.Observer;

public abstract class AbstractObserver<T> implements Observer<T> {
}
