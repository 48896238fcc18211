// Stand-in for AndroidX Fragment's FragmentManager: the fragments of one host, kept at the host's lifecycle state.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /** Attaches the fragment, whose view goes into the container, and brings it to the host's state. */
    void add(Fragment fragment, ViewGroup container) {
        fragment.manager = this;
        fragment.activity = host;
        fragment.container = container;
        fragments.add(fragment);
        fragment.moveTo(state);
    }

    void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.moveTo(Lifecycle.State.DESTROYED);
        fragment.manager = null;
        fragment.activity = null;
        fragment.container = null;
    }

    void moveTo(Lifecycle.State state) {
        this.state = state;
        for (Fragment fragment : getFragments()) {
            if (state == Lifecycle.State.DESTROYED) remove(fragment);
            else fragment.moveTo(state);
        }
    }
}
