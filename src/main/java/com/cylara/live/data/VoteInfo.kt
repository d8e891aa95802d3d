package com.cylara.live.data

/**
 * Vote data with a language and a list of sections, either of which may be null.
 */
data class VoteInfo(
    val language: String?,
    val sections: List<VoteSection>?
)
