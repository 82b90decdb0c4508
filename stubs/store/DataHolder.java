// Stand-in for the data store interface.
package store;

import coroutines.Resumable;
import functions.TwoArgFunction;
import streams.DataStream;

public interface DataHolder {
    Object runWithContext(TwoArgFunction block, Resumable ctx);
    DataStream getData();
}
