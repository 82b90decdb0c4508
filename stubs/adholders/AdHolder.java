package adholders;

// Stand-in for the holder of an ad's view.
public class AdHolder {
    public Object adView;
}
