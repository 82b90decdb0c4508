// Stand-in for the key output prefix type.
package keys;

public enum PrefixType {
    UNKNOWN_PREFIX, TINK, RAW
}
