// Stand-in for the API status carried by ApiFailure.
package errors;

public class ApiStatus {
    public final int code;

    public ApiStatus(int code) {
        this.code = code;
    }
}
