package messaging;

// Stand-in for the consent service's state.
public class ServiceState {
    public int status;
}
