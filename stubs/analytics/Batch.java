// Stand-in for a batch of a stored property.
package analytics;

public class Batch {
    public EventProperty property;
}
