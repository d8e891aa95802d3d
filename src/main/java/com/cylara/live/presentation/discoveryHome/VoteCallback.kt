package com.cylara.live.presentation.discoveryHome

import androidx.lifecycle.ViewModelProvider
import app.live.banner.LiveDiscoveryHomeViewModel
import com.cylara.live.data.VoteInfo

/** The vote dialog's answer: sent for the vote's first question through the home's view model. */
class VoteCallback(private val info: VoteInfo, private val fragment: LiveDiscoveryHomeFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        ViewModelProvider(fragment, fragment.viewModelFactory)[LiveDiscoveryHomeViewModel::class.java]
            .submitVote(info.sections?.firstOrNull()?.id ?: "", value)
    }
}
