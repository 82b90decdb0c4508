// Stand-in for the measurement service connection.
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface InstanceIdProvider {
    String getAppInstanceId(AppContext app) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppContext app) throws RemoteException;
}
