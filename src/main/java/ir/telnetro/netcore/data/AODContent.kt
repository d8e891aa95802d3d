/*
 * Holds an AOD item of a given aodType with its tracks, album details, artists and
 * suchThisContents, each starting as an empty list.
 */
package ir.telnetro.netcore.data

data class AODContent constructor(val aodType: AODType, val tracks: MutableList<Track> = mutableListOf(), val albumDetails: MutableList<String> = mutableListOf(),val artists : MutableList<Artist> = mutableListOf(),val suchThisContents : MutableList<BaseContent> = mutableListOf()) :
    BaseContent() {
}
