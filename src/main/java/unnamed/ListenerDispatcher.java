/*
 * Fans session callbacks out to every registered listener entry. Each dispatch method walks the
 * copy-on-write list and, for each entry, wraps the call in a runnable that is passed to
 * BuildInfo.postOrRun together with that entry's handler. Iterating a CopyOnWriteArrayList works
 * on a snapshot, so listeners added or removed during a dispatch do not disturb it. Each runnable
 * gets this dispatcher, so its eventType and handler fields travel with every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
   public final CopyOnWriteArrayList listeners;
   public final int eventType;
   public final KeyedEntry handler;

   public ListenerDispatcher() {
      // Starts with an empty listener list, eventType 0 and no handler.
      this(new CopyOnWriteArrayList(), 0, null);
   }

   public final void dispatchEnded() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         // Kind 3 is the one dispatchEnded uses; dispatchResumed, dispatchStarted and
         // dispatchPaused use 0, 1 and 2.
         DispatchRunnable4 task = new DispatchRunnable4(this, listener, 3);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public final void dispatchStarted() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         DispatchRunnable4 task = new DispatchRunnable4(this, listener, 1);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public final void dispatchPaused() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         DispatchRunnable4 task = new DispatchRunnable4(this, listener, 2);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public final void dispatchProgress(final int value) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         // The progress value is captured in the runnable, so each listener gets the value passed
         // to this call.
         IntEventRunnable task = new IntEventRunnable(this, listener, value);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public final void dispatchError(final Exception error) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         // The same exception object goes to every listener.
         ListenerTask task = new ListenerTask(this, listener, error, 1);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public final void dispatchResumed() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         final SessionListener listener = entry.listener;
         DispatchRunnable4 task = new DispatchRunnable4(this, listener, 0);
         BuildInfo.postOrRun(entry.handler, task);
      }

   }

   public ListenerDispatcher(CopyOnWriteArrayList listeners, int eventType, KeyedEntry handler) {
      this.listeners = listeners;
      this.eventType = eventType;
      this.handler = handler;
   }
}
