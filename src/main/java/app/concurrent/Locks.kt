package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

inline fun <T> ReentrantReadWriteLock.readInLock(action: () -> T): T {
    return this.readLock().withLock(action)
}

inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = readLock()
    // Read locks held by this thread are released while the write lock is held
    // and taken back afterwards.
    val readHoldCount = if (writeHoldCount == 0) readHoldCount else 0
    // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so locking for write
    // while still reading would block forever. If this thread already holds the write lock,
    // nothing is released. Example: two read holds mean two unlocks now and two relocks later.
    repeat(readHoldCount) { readLock.unlock() }
    val writeLock = writeLock()
    writeLock.lock()
    return try {
        action()
    } finally {
        // Reads are taken back before the write unlock, so no other writer can get in between.
        repeat(readHoldCount) { readLock.lock() }
        writeLock.unlock()
    }
}
