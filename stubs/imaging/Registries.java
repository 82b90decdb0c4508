package imaging;

// Stand-in for the registry holder.
public final class Registries {
    public static final Registry INSTANCE = new Registry();
}
