// Stands in for the key material types.
package n4;

public enum M_2 {
    SYMMETRIC,
    REMOTE
}
