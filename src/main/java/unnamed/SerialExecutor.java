/*
 * Runs submitted tasks one after another on the delegate executor, in submission order. Tasks are
 * queued under one lock, and execute starts one only when none is active. The queue moves on only
 * when scheduleNext runs again, and that call sets active back to null once the queue is empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   public final Executor delegate;
   public final Object lock = new Object();
   public final ArrayDeque tasks = new ArrayDeque();
   public Runnable active;

   public SerialExecutor(Executor delegate) {
      this.delegate = delegate;
   }

   public final void scheduleNext() {
      synchronized(this.lock) {
         Runnable next = (Runnable)this.tasks.poll();
         this.active = next;
         if (next != null) {
            this.delegate.execute(next);
         }

      }
   }

   @Override
   public final void execute(Runnable runnable) {
      synchronized(this.lock) {
         DispatchRunnable task = new DispatchRunnable(0, this, runnable);
         this.tasks.add(task);
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }
}
