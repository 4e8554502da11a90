package com.sm.appbase.net.base;

/**
 * Holds a result that may be null, since RxJava 2 streams reject null items.
 */
public final class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    /**
     * The value, possibly null.
     */
    public T getIncludeNull() {
        return value;
    }
}
