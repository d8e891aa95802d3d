package com.cylara.player

import android.os.Looper
import androidx.lifecycle.LiveData
import com.cylara.player.di.PlayerDataModule
import com.cylara.player.domain.PlayerRepository
import org.robolectric.Shadows.shadowOf

/** The player's repository as PlayerDataModule builds it, and waits on the main looper. */
object PlayerTestRun {
    fun repository(): PlayerRepository = PlayerDataModule().let {
        it.providePlayerRepository(it.providePlayerRemoteDataSource())
    }

    /** Idles the main looper while background calls answer, until [done] or 10 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The first value of [live] that [accept] takes. */
    fun <T> awaitValue(live: LiveData<T>, accept: (T) -> Boolean): T {
        val seen = mutableListOf<T>()
        live.observeForever { seen.add(it) }
        check(idleUntil { seen.any(accept) }) { "no accepted value, saw $seen" }
        return seen.first(accept)
    }
}
