// Stand-in for the injected-instance holder.
package inject;

public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
