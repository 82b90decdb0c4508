package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The view models scoped to one owner, such as an activity. */
public final class ModelProvider {
    private final ViewModelProvider provider;

    public ModelProvider(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public Object get(Class<? extends ViewModel> modelClass) {
        return provider.get(modelClass);
    }
}
