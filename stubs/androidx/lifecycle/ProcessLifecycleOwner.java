// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner: the app's Lifecycle, STARTED while any activity is started (counted through activity callbacks); it does not report RESUMED.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    /** ON_STOP waits this long, so an activity handing over to the next one does not stop the app. */
    private static final long TIMEOUT_MS = 700;
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int started;
    private final Runnable delayedStop = () -> {
        if (started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    };

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacks(delayedStop);
                if (++started == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) handler.postDelayed(delayedStop, TIMEOUT_MS);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Starts counting for this application; FragmentActivity calls it before the first activity starts. */
    public static void init(Application application) {
        if (instance == null || instance.application != application) instance = new ProcessLifecycleOwner(application);
    }

    public static LifecycleOwner get() {
        try {
            init((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
