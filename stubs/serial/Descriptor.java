// Stand-in for the serial descriptor type used as a cache key.
package serial;

public interface Descriptor {
}
