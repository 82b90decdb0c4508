package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The fragments of one activity, found and added by tag. */
public final class FragmentRegistry {
    public final FragmentManager manager;

    public FragmentRegistry(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void add(Fragment fragment, String tag) {
        manager.beginTransaction().add(fragment, tag).commitNow();
    }
}
