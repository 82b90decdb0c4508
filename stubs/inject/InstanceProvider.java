// Stand-in for the injection provider interface.
package inject;

public interface InstanceProvider {
    Object get();
}
