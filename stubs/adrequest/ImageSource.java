// Stand-in for a built ad request; holds its builder.
package adrequest;

public class ImageSource {
    public final Object builder;

    public ImageSource(Object builder) {
        this.builder = builder;
    }
}
