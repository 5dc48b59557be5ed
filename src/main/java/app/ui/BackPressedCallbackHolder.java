package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callback list is copy-on-write, so it can be changed while being iterated.
 */
public final class BackPressedCallbackHolder {

    public final CopyOnWriteArrayList callbacks;
    public androidx.activity.u_2 cancellable;
    public Object owner;
    public int priority;
    public boolean enabled;

    /**
     * Starts enabled, with the given priority.
     */
    public BackPressedCallbackHolder(e.n_2 owner, int priority) {
        this(true);
        this.priority = priority;
        this.owner = owner;
    }

    /**
     * Starts disabled, with priority 2.
     */
    public BackPressedCallbackHolder(androidx.fragment.app.Q_2 owner) {
        this(false);
        this.priority = 2;
        this.owner = owner;
    }

    public BackPressedCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }
}
