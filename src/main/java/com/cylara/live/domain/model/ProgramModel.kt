/*
 * Plain value holder for a program's id, name and hu, with equality over all three.
 */
package com.cylara.live.domain.model

data class ProgramModel(val id: String, val name: String, val hu: String)
