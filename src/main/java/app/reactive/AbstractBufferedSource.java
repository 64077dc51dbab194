package app.reactive;

import o9.a_2;

public abstract class AbstractBufferedSource<T> implements a_2<T> {


    /**
     * The system property can raise the size but never take it below 16; for example, 8 gives 16,
     * and no property gives 128.
     */
    public static final int bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());


    public AbstractBufferedSource() {
    }
}
