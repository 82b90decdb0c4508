// Stand-in for the list future; holds the completer once one is attached.
package futures;

import concurrent.ResultSetter;

public class CombinedFuture {
    public ResultSetter completer;
}
