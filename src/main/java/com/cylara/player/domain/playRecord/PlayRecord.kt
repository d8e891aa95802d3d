package com.cylara.player.domain.playRecord

/**
 * Sealed, so subclasses must be in the same module and package, and a `when` over them can be
 * exhaustive.
 */
sealed class PlayRecord
