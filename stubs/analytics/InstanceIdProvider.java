// Stand-in for the measurement service connection; holds the id and the params it is given.
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

public class InstanceIdProvider {
    public String appInstanceId;
    public Bundle defaults;

    public String getAppInstanceId(AppContext app) throws RemoteException {
        return appInstanceId;
    }

    public void setDefaultEventParameters(Bundle params, AppContext app) throws RemoteException {
        defaults = params;
    }
}
