// Stands in for a future chain: d is its completer once attached.
package J;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class d_2 {
    public CallbackToFutureAdapter.Completer d;
}
