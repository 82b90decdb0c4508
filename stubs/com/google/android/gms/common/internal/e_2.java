// Stands in for a remote call run against a connected service client.
package com.google.android.gms.common.internal;

import android.os.RemoteException;

public interface e_2 {
    void accept(Object client, Object taskSource) throws RemoteException;
}
