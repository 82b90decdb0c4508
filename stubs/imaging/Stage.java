// Stand-in for the telemetry stages.
package imaging;

public enum Stage {
    INPUT_IMAGE_CONSTRUCTION
}
