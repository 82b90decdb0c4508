// Stand-in for the cache position key type.
package cache;

public interface CacheKey {
}
