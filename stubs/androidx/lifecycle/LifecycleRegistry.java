// Stand-in for AndroidX Lifecycle's LifecycleRegistry: a Lifecycle whose owner sets its state; each observer is walked through the events up or down to it, including on add.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the library's registry, this stub does not check that it is used on the main thread. When
 * moving down it also walks observers oldest first, where the library moves the newest first.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, Observed> observers = new LinkedHashMap<>();

    private static final class Observed {
        final LifecycleEventObserver target;
        State state;

        Observed(LifecycleEventObserver target, State state) {
            this.target = target;
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        // Lifecycling turns @OnLifecycleEvent methods, DefaultLifecycleObserver and the like into one event callback.
        observers.put(observer, new Observed(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED));
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State state) {
        this.state = state;
        sync();
    }

    private void sync() {
        for (Map.Entry<LifecycleObserver, Observed> entry : new ArrayList<>(observers.entrySet())) {
            Observed observed = entry.getValue();
            while (observed.state != state && observers.get(entry.getKey()) == observed) {
                Event event = observed.state.compareTo(state) < 0 ? Event.upFrom(observed.state) : Event.downFrom(observed.state);
                if (event == null) break;
                observed.state = event.getTargetState();
                observed.target.onStateChanged(owner, event);
            }
        }
    }
}
