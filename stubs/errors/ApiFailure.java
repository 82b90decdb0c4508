// Stand-in for the API exception that carries a status.
package errors;

public class ApiFailure extends Exception {
    public final ApiStatus status;

    public ApiFailure(ApiStatus status) {
        super(status.code + "");
        this.status = status;
    }
}
