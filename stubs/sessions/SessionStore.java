// Stand-in for the work session store.
package sessions;

public class SessionStore {
    public WorkProcessor processor = new WorkProcessor();
}
