// Stand-in for the app's settings object handed to a dispatcher.
package shared;

public class AppSettings {
}
