// Stand-in for the ad request builder; holds test device ids and network extras.
package ads;

import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public class AdRequestBuilder {
    public final Set<String> deviceIds = new HashSet<>();
    public final Bundle extras = new Bundle();
}
