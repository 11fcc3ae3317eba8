/*
 * Installs a listener and at once replays to it every item waiting in a bounded queue. The
 * listener swap and the queue drain happen together under one lock, and the replay runs after the
 * lock is released.
 */
package analytics.identity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public final class BufferedListenerTarget implements ListenerTarget {
    public Function1 listener;

    public final Object lock = new Object();
    /**
     * Holds at most 512 waiting items, and ArrayBlockingQueue refuses or blocks further inserts
     * once it is full.
     */
    public final ArrayBlockingQueue pendingQueue = new ArrayBlockingQueue(512);

    @Override
    public void setListener(Function1 function1) {
        ArrayList arrayList;
        // Draining under the same lock as the assignment means a queued item cannot be left behind
        // by this drain.
        synchronized (this.lock) {
            this.listener = function1;
            arrayList = new ArrayList();
            this.pendingQueue.drainTo(arrayList);
        }

        for (Object object : arrayList) {
            // A null listener still empties the queue, so the drained items are dropped.
            if (function1 == null) {
                continue;
            }

            function1.invoke(object);
        }
    }
}
