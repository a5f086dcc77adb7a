package app.cache.key;

import coil.request.Options;

/**
 * Maps data to a cache key.
 *
 * @param <T> The type of data the key is made from.
 */
public interface Keyer<T>{

    /**
     * Maps the given data to a cache key.
     *
     * @param data The data to make a key for.
     * @param options The request options.
     * @return The cache key.
     **/
    String key(T data,Options options);

}
