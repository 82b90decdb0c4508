// Stand-in for a user property.
package analytics;

public class EventProperty {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
