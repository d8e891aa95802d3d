package app.testing;

import Jd.k_2;
import Jd.n_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** An abstract class to handle the caching parts, and provide common boilerplate. */
public abstract class CachedRunner extends k_2 {
  public final Lock lock = new ReentrantLock();
  /**
   * Volatile so a runner stored under the lock is fully visible to threads reading it without the
   * lock.
   */
  public volatile n_2 cachedRunner;

  public CachedRunner() {
    super(0);
  }

  @Override
  public final n_2 h() {
    // Query runner only if not cached.
    if (cachedRunner == null) {
      // Double-checked locking on the volatile field.
      lock.lock();
      try {
        if (cachedRunner == null) {
          // If createRunner returns null nothing is cached, and the next call tries again.
          cachedRunner = createRunner();
        }
      } finally {
        // Released in finally so an exception from createRunner never leaves the lock held.
        lock.unlock();
      }
    }

    return cachedRunner;
  }

  /**
   * Create and return the runner without having to include any cache management.
   */
  public abstract n_2 createRunner();
}
