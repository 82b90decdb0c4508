// Stands in for a dependency provider.
package W3;

public interface d_2 {
    Object zza_3();
}
