package analytics;

// Stand-in for measurement's consent types.
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
