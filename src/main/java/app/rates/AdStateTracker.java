/*
 * One class whose three fields take different roles depending on the constructor used. With a
 * monitor in lock, holder is filled lazily with an mb (a registered activity-lifecycle callback)
 * or with a queue of TaskListeners. With a collector and a dt0, x and g report results to that
 * collector. Other constructors hold a menu item with a rotation animation, or a list whose items
 * resetPending clears. Each method casts the fields to the role it expects, so calling a method on
 * an instance built for another role throws ClassCastException.
 */
package app.rates;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ar.com.jalmeno.design.dolarargentinahoy.R;

import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.ht0;
import com.google.android.gms.internal.ads.hz;
import com.google.android.gms.internal.ads.i31;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.l81;
import com.google.android.gms.internal.ads.m21;
import com.google.android.gms.internal.ads.mb;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.ws;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

import config.FlagRegistry;

public final class AdStateTracker implements m21 {
    // The kind selects which roles the shared fields take.
    public AdStateTracker(int kind) {
        // Kind 3 sets only holder, leaving lock null. Kind 5 makes lock an ArrayList for
        // resetPending. Kind 6 and every other value give a fresh monitor and a null holder, which
        // addCallback, track and init then fill in lazily.
        if (kind != 3) {
            if (kind != 5) {
                if (kind != 6) {
                    this.lock = new Object();
                    this.holder = null;
                    this.initialized = false;
                    return;
                } else {
                    lock = new Object();
                    return;
                }
            } else {
                lock = new ArrayList();
                holder = l81.b;
                initialized = false;
                return;
            }
        }

        holder = rs.b;
    }

    public Object holder;
    public boolean initialized;
    public Object lock;

    public final Activity getActivity() {
        Activity activity;
        synchronized (this.lock) {
            mb tracker = (mb) this.holder;
            // Returns null until track or init has created the holder.
            if (tracker == null) {
                return null;
            }
            activity = tracker.t;
        }
        return activity;
    }

    public final void addCallback(tasks.TaskListener eventCallback) {
        synchronized (this.lock) {
            // The queue is created on the first add, so dispatch before any addCallback returns at
            // once.
            if (((Queue) this.holder) == null) {
                this.holder = new ArrayDeque();
            }
            ((Queue) this.holder).add(eventCallback);
        }
    }

    public final Application getApplication() {
        Application application;
        synchronized (this.lock) {
            mb tracker = (mb) this.holder;
            if (tracker == null) {
                return null;
            }
            application = tracker.u;
        }
        return application;
    }

    public final void dispatch(tasks.TaskResult task) {
        synchronized (this.lock) {
            // Here initialized means a drain is in progress. A second call during a drain returns
            // without delivering its own task; the running loop keeps delivering the first task.
            if (((Queue) this.holder) != null && !this.initialized) {
                this.initialized = true;
            } else {
                return;
            }
        }
        // Listeners run outside the lock, so they may call addCallback, and any listener added
        // meanwhile also receives this task. Each listener is polled off the queue, so it runs
        // once. For example, with two listeners queued, dispatch(t) calls both with t and leaves
        // the queue empty.
        while (true) {
            tasks.TaskListener listener;
            synchronized (this.lock) {
                listener = (tasks.TaskListener) ((Queue) this.holder).poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the final poll, so the next call
                    // is able to start a new drain.
                    this.initialized = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    public final void track(nb callback) {
        synchronized (this.lock) {
            // Created on demand so that callbacks can be added before init runs.
            if (((mb) this.holder) == null) {
                this.holder = new mb();
            }
            ((mb) this.holder).a(callback);
        }
    }

    public final void init(Context context) {
        synchronized (this.lock) {
            // Here initialized means setup is done, so repeated calls do nothing.
            if (!this.initialized) {
                Application application;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    // Falls back to the given context when it has no application context.
                    applicationContext = context;
                }
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                } else {
                    application = null;
                }
                // Logs and returns without setting initialized, so a later call with an
                // Application-backed context can retry.
                if (application == null) {
                    ws.g("Can not cast Context to Application");
                    return;
                }
                if (((mb) this.holder) == null) {
                    this.holder = new mb();
                }
                mb tracker = (mb) this.holder;
                // The B flag keeps the same mb from being registered for lifecycle callbacks
                // twice.
                if (!tracker.B) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    // The current activity is recorded only when the caller passed an Activity.
                    if (context instanceof Activity) {
                        tracker.c((Activity) context);
                    }
                    tracker.u = application;
                    ff flag = jf.H0;
                    FlagRegistry config = FlagRegistry.instance;
                    // C comes from FlagRegistry under key jf.H0 and is cast to Long.
                    tracker.C = (Long) config.flags.get(flag);
                    tracker.B = true;
                }
                this.initialized = true;
            }
        }
    }

    @Override
    public final void x(Throwable error) {
        dt0 state = (dt0) this.holder;
        // The error is recorded and handed to the collector only when state.i() is true; otherwise
        // the call does nothing.
        if (state.i()) {
            ht0 collector = (ht0) this.lock;
            state.j0(error);
            state.h0(false);
            collector.a(state);
            // When the notify flag from the constructor is set, the collector's g is called after
            // the state is added.
            if (this.initialized) {
                ((ht0) this.lock).g();
            }
        }
    }

    public AdStateTracker(final Context context) {
        // holder is used as an ExecutorService that runs gl with this instance and the context;
        // lock stays null.
        this.holder = rs.b;
        ((ExecutorService) this.holder).execute(new gl(this, 7, context));
    }

    @Override
    public final void g(Object result) {
        // Unlike x, this marks the state with h0(true) and adds it without first checking i().
        dt0 state = (dt0) this.holder;
        state.h0(true);
        ((ht0) this.lock).a(state);
        if (this.initialized) {
            ((ht0) this.lock).g();
        }
    }

    public final void resetPending() {
        // Only valid when lock holds a List of i31, as the kind-5 constructor sets up; clears each
        // item's a flag.
        Iterator it = ((List) this.lock).iterator();
        while (it.hasNext()) {
            ((i31) it.next()).a = false;
        }
    }

    public AdStateTracker(ht0 collector, dt0 state, boolean notify) {
        this.lock = collector;
        this.holder = state;
        this.initialized = notify;
    }

    public AdStateTracker(Context context, MenuItem menuItem) {
        super();
        this.initialized = false;
        // The menu item takes the lock slot, and the animation loaded next goes in holder.
        this.lock = menuItem;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotation);
        this.holder = loadAnimation;
        loadAnimation.setAnimationListener(new anim.AnimationEventListener(2, this));
        ((Animation) this.holder).setRepeatCount(Animation.INFINITE);
    }

    public AdStateTracker(String name, boolean flag) {
        // holder is a fixed package-name string, lock a name, and initialized a flag.
        this.holder = "com.google.android.gms";
        this.lock = name;
        this.initialized = flag;
    }

    public final void attach(hz listener) {
        synchronized (this.lock) {
            mb tracker = (mb) this.holder;
            // Without an mb in holder the listener is dropped rather than stored for later.
            if (tracker == null) {
                return;
            }
            tracker.b(listener);
        }
    }
}
