package cache.disk;

/**
 * A disk cache over a file system (the journal cache's holder implements it).
 */
public interface CacheFactory {
}
