// Stand-in for AndroidX Fragment's FragmentActivity: an Activity with a Lifecycle and a FragmentManager that follow its own callbacks.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * Fragments are neither saved nor restored when the activity is recreated, unlike the library,
     * which rebuilds them from the saved state.
     */
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void move(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        fragments.moveTo(lifecycle.getCurrentState());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As the library's startup initializer does, the process lifecycle counts from before the first start.
        ProcessLifecycleOwner.init(getApplication());
        super.onCreate(savedInstanceState);
        move(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        move(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        move(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        move(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        move(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        move(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
