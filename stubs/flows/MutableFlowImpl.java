// Stand-in for the mutable flow; kotlinx's MutableStateFlow holds the latest value.
package flows;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class MutableFlowImpl implements MutableFlow {
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);

    @Override
    public boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }
}
