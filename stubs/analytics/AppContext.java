package analytics;

// Stand-in for the app that measurement works for.
public class AppContext {
    public String packageName;
    public String appId;
}
