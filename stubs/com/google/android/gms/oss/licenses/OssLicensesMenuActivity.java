// Stand-in for the open-source licences menu activity; holds its list, adapter and resources.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.widget.ListView;
import com.google.android.gms.common.internal.q_2;
import licenses.LicenseAdapter;

public class OssLicensesMenuActivity extends Activity {
    public ListView M2;
    public LicenseAdapter N2;
    public q_2 P2;
}
