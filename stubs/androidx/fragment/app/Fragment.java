// Stand-in for AndroidX Fragment's Fragment: arguments, host, view and the usual callbacks, run by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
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
    /** Highest state the pager lets this fragment reach. */
    Lifecycle.State maxState = Lifecycle.State.RESUMED;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FragmentManager childManager;
    private Bundle arguments;
    private View view;
    private boolean userVisibleHint = true;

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

    public final Context requireContext() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return activity;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view.");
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

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setMenuVisibility(boolean menuVisible) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Runs the callbacks one step at a time up or down to the target, capped at maxState. */
    void moveTo(Lifecycle.State target) {
        if (target.compareTo(maxState) > 0) target = maxState;
        Lifecycle.State state;
        while ((state = lifecycle.getCurrentState()) != target) {
            boolean up = state.compareTo(target) < 0;
            Lifecycle.Event event = up ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
            if (event == null) return;
            if (!up) lifecycle.handleLifecycleEvent(event);
            switch (event) {
                case ON_CREATE:
                    onAttach(activity);
                    onCreate(null);
                    break;
                case ON_START:
                    onStart();
                    break;
                case ON_RESUME:
                    onResume();
                    break;
                case ON_PAUSE:
                    onPause();
                    break;
                case ON_STOP:
                    onStop();
                    break;
                default:
                    if (view != null) {
                        onDestroyView();
                        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                        view = null;
                    }
                    onDestroy();
                    onDetach();
            }
            if (up) lifecycle.handleLifecycleEvent(event);
            if (event == Lifecycle.Event.ON_CREATE) {
                view = onCreateView(getLayoutInflater(), container, null);
                if (view != null) {
                    if (container != null) container.addView(view);
                    onViewCreated(view, null);
                }
                onActivityCreated(null);
            }
        }
    }
}
