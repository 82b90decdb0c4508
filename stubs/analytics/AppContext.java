// Stand-in for the app that measurement works for.
package analytics;

public class AppContext {
    public String packageName;
    public String appId;
}
