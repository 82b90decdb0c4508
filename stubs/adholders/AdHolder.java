// Stand-in for the holder of an ad's view.
package adholders;

public class AdHolder {
    public Object adView;
}
