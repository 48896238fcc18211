// Stand-in for AndroidX Fragment's Fragment: arguments, host, lifecycle and view, run by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    FragmentActivity activity;
    FragmentManager manager;
    ViewGroup container;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FragmentManager childManager;
    private Bundle arguments;
    private View view;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return activity != null && manager != null;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final FragmentManager getChildFragmentManager() {
        // No transactions exist here, so a fragment's child manager stays empty.
        if (childManager == null) childManager = new FragmentManager(requireActivity());
        return childManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Moves the lifecycle one step at a time up or down to the target: the view is made on create and dropped on destroy. */
    void moveTo(Lifecycle.State target) {
        Lifecycle.State state;
        while ((state = lifecycle.getCurrentState()) != target) {
            boolean up = state.compareTo(target) < 0;
            Lifecycle.Event event = up ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
            if (event == null) return;
            lifecycle.handleLifecycleEvent(event);
            if (event == Lifecycle.Event.ON_CREATE) {
                // onCreateView always gets a null saved state here, and none of onAttach,
                // onCreate, onViewCreated or the later fragment callbacks is called, while the
                // library calls them in order around view creation.
                view = onCreateView(getLayoutInflater(), container, null);
                if (view != null && container != null) container.addView(view);
            } else if (event == Lifecycle.Event.ON_DESTROY && view != null) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
            }
        }
    }
}
