package app.callback;

/**
 * Marks a callback that carries a value of type T.
 */
public interface DataCallback<T> {
}
