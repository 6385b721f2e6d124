/*
 * Exposes two callbacks: a primary one and a key one.
 */
package unnamed;

public interface KeyedProvider {
    Callback getPrimary();
    Callback getKey();
}
