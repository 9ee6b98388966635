/*
 * Takes one value and returns nothing; accept is its only method.
 */
package app.listener;

public interface ValueConsumer<T> {
    void accept(T t);
}
