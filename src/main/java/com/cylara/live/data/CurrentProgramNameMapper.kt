/*
 * Reads the current program's name from a current-program entity, returning null when the entity
 * has none.
 */
package com.cylara.live.data

import com.cylara.live.data.entity.CurrentProgramEntity

internal object CurrentProgramNameMapper: (CurrentProgramEntity) -> String? {

    override fun invoke(currentProgram: CurrentProgramEntity): String? {
        return currentProgram.currentProgramName
    }
}
