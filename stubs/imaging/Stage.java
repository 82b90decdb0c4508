package imaging;

// Stand-in for the telemetry stages.
public enum Stage {
    INPUT_IMAGE_CONSTRUCTION
}
