package analytics;

// Stand-in for a user property.
public class EventProperty {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
