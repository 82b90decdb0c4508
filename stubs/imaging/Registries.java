// Stand-in for the registry holder.
package imaging;

public final class Registries {
    public static final Registry INSTANCE = new Registry();
}
