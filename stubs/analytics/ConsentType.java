// Stand-in for measurement's consent types.
package analytics;

public enum ConsentType {
    ANALYTICS_STORAGE
}
