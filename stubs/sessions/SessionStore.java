package sessions;

// Stand-in for the work session store.
public class SessionStore {
    public WorkProcessor processor;
}
