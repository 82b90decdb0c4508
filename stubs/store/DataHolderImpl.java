// Stand-in for the data store: applies a transform to the stream's current value.
package store;

import coroutines.Resumable;
import functions.TwoArgFunction;
import streams.DataStream;

public class DataHolderImpl {
    public final DataStream data;

    public DataHolderImpl(DataStream data) {
        this.data = data;
    }

    public Object transform(TwoArgFunction block, Resumable ctx) {
        data.value = block.invoke(data.value, ctx);
        return data.value;
    }
}
