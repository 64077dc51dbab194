/*
 * Abstract Publisher base with one shared buffer-size constant.
 */
package app.reactive;

import org.reactivestreams.Publisher;

public abstract class AbstractBufferedSource<T> implements Publisher<T> {


    /**
     * The rx2.buffer-size property is used, or 128 if it is unset; it is floored at 16, so a value
     * of 8 gives 16.
     */
    public static final int bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());


    public AbstractBufferedSource() {
    }
}
