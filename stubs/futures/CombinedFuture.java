// Stand-in for the list future; holds the completer once one is attached.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CombinedFuture {
    public CallbackToFutureAdapter.Completer completer;
}
