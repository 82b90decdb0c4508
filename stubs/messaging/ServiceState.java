// Stand-in for the consent service's state.
package messaging;

public class ServiceState {
    public int status;
}
