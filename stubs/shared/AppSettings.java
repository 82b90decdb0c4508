package shared;

// Stand-in for the app's settings object handed to a dispatcher.
public class AppSettings {
}
