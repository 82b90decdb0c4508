package analytics;

// Stand-in for a batch of a stored property.
public class Batch {
    public EventProperty property;
}
