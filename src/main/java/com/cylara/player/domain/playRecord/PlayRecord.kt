package com.cylara.player.domain.playRecord

/**
 * Abstract, not sealed: its objects PlayRecordCatchup, PlayRecordLive, PlayRecordTS and
 * PlayRecordVOD are Java, which cannot extend a sealed class, so a `when` over them needs an else.
 */
abstract class PlayRecord
