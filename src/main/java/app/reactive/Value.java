package app.reactive;

/**
 * One value handed from a {@link Producer} to its consumer.
 */
public final class Value<T> {
    public final T value;

    public Value(T value) {
        this.value = value;
    }
}
