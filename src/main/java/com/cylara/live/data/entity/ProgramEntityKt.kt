/*
 * Maps a ProgramEntity to a ProgramModel, passing id, name and hu through.
 */
@file:JvmName("ProgramEntityKt")

package com.cylara.live.data.entity

import com.cylara.live.domain.model.ProgramModel

fun ProgramEntity.asProgramModel() : ProgramModel = ProgramModel(this.id, this.name, this.hu)
