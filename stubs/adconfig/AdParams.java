// Stand-in for ad request params built from a builder.
package adconfig;

import adrequest.ImageSource;

public class AdParams {
    public final ImageSource request;

    public AdParams(Object builder) {
        request = new ImageSource(builder);
    }
}
