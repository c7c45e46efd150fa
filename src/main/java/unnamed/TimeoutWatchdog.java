package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A timeout tracked by a single watchdog thread. Subclasses override {@link #timedOut()} to take
 * action when a timeout occurs.
 */
public class TimeoutWatchdog extends Timeout {

  /**
   * How long the watchdog waits on an empty queue before handing back the head node.
   */
  public static final long WATCHDOG_TIMEOUT = TimeUnit.SECONDS.toMillis(60);
  /**
   * This is the same period in nanoseconds, so it can be compared with nanoTime deltas in
   * takeExpiredNode.
   */
  public static final long WATCHDOG_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(
    WATCHDOG_TIMEOUT
  );

  /**
   * Sentinel head of the queue of scheduled timeouts. The queue is ordered by timeout time,
   * earliest first.
   */
  public static TimeoutWatchdog head;

  /** True if this node is currently in the queue. */
  public boolean inQueue;

  /** The next node in the linked list. */
  public TimeoutWatchdog next;

  /** If scheduled, this is the time that the watchdog should take action. */
  public long timeoutAt;

  public final void enter() {
    // Calling enter twice without exit throws.
    if (inQueue) {
      throw new IllegalStateException("Unbalanced enter/exit");
    }
    long timeoutNanos = this.c;
    boolean hasDeadline = this.a;
    // The node is not queued and inQueue stays false, so exit() reports no timeout.
    if (timeoutNanos == 0 && !hasDeadline) {
      // Untimed && no-deadline. The watchdog is not necessary!
      return;
    }
    // This is set before taking the lock, so a concurrent exit sees the node as entered.
    inQueue = true;

    synchronized (TimeoutWatchdog.class) {
      // The sentinel and the daemon thread are created lazily on the first timed enter. Being a
      // daemon, the thread does not keep the process alive.
      if (head == null) {
        head = new TimeoutWatchdog();
        Thread thread = new WatchdogThread("Okio Watchdog");
        thread.setDaemon(true);
        thread.start();
      }

      long now = System.nanoTime();
      if (timeoutNanos != 0 && hasDeadline) {
        // Compute the earliest event; either timeout or deadline. Because
        // nanoTime can wrap around,
        // Math.min() is undefined for absolute values, but meaningful for
        // relative ones.
        timeoutAt = now + Math.min(timeoutNanos, c() - now);
      } else if (timeoutNanos != 0) {
        timeoutAt = now + timeoutNanos;
      } else if (hasDeadline) {
        timeoutAt = c();
      } else {
        throw new AssertionError();
      }

      // Insert 'this' into the linked list.
      long remainingNanos = timeoutAt - now;
      // Nodes are compared by time remaining from now, not by absolute timeoutAt, so the order
      // stays right across nanoTime wraparound.
      TimeoutWatchdog watch = head;
      while (true) {
        if (watch.next == null || remainingNanos < watch.next.timeoutAt - now) {
          next = watch.next;
          watch.next = this;
          // Wake up the watchdog when inserting at the front.
          if (watch == head) {
            // The watchdog only waits for the front node, so inserts further back need no wake-up.
            TimeoutWatchdog.class.notify();
          }
          break;
        }
        watch = watch.next;
      }
    }
  }

  /** Leaves the queue and throws if the timeout occurred and {@code throwOnTimeout} is set. */
  public final void exit(boolean throwOnTimeout) throws IOException {
    if (exit() && throwOnTimeout) {
      throw newTimeoutException(null);
    }
  }

  /** Returns true if the timeout occurred. */
  public final boolean exit() {
    if (!inQueue) {
      return false;
    }
    inQueue = false;
    // Remove the node from the linked list.
    synchronized (TimeoutWatchdog.class) {
      // A node missing from the list was already unlinked by takeExpiredNode, which means it timed
      // out.
      for (TimeoutWatchdog prev = head; prev != null; prev = prev.next) {
        if (prev.next == this) {
          prev.next = next;
          next = null;
          return false;
        }
      }

      // The node wasn't found in the linked list: it must have timed out!
      return true;
    }
  }

  /** Returns the exception to throw on timeout, with {@code cause} attached if non-null. */
  public IOException newTimeoutException(IOException cause) {
    InterruptedIOException e = new InterruptedIOException("timeout");
    if (cause != null) {
      e.initCause(cause);
    }
    return e;
  }

  /**
   * Invoked by the watchdog thread when the time between calls to {@link
   * #enter()} and {@link #exit()} has exceeded the timeout.
   */
  public void timedOut() {
  }

  /** Must be called while holding the {@code TimeoutWatchdog.class} lock. */
  public static TimeoutWatchdog takeExpiredNode() throws InterruptedException {
    // Returns head only after a full idle period with the queue still empty. Null means nothing
    // expired yet and the caller should call again.
    TimeoutWatchdog node = head.next;

    // There's no work to do. Wait, then return.
    if (node == null) {
      long startNanos = System.nanoTime();
      TimeoutWatchdog.class.wait(WATCHDOG_TIMEOUT);
      return (head.next == null && (System.nanoTime() - startNanos) >= WATCHDOG_TIMEOUT_NANOS)
        ? head
        : null;
    }

    // There's work to do. Wait until it's time to do that work, then do
    // it!
    long waitNanos = node.timeoutAt - System.nanoTime();
    if (waitNanos > 0) {
      // Wait either until it's time to timeout, or until the node is
      // replaced at the head
      // of the queue.
      long waitMillis = waitNanos / 1000000L;
      // wait takes milliseconds plus leftover nanoseconds: 1,500,000 ns becomes 1 ms and 500,000
      // ns.
      waitNanos -= (waitMillis * 1000000L);
      TimeoutWatchdog.class.wait(waitMillis, (int) waitNanos);
      return null;
    }

    // The expired node is unlinked here, which is what makes a later exit() return true.
    head.next = node.next;
    node.next = null;
    return node;
  }
}
