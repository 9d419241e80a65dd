package app.reactive;

import androidx.annotation.NonNull;

/**
 * any object from which values can be produced.
 *
 * @see Consumer
 */
public interface Producer<T> {
    /**
     * Pushes values to the given consumer, each wrapped in Value.
     */
    void produce(final @NonNull Consumer<T> consumer);

    interface Consumer<T> {
        void accept(Value<T> value);
    }
}
