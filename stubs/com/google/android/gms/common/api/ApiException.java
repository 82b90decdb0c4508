// Stand-in for the Play services API error: carries the failing status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }

    public int getStatusCode() {
        return status.statusCode;
    }
}
