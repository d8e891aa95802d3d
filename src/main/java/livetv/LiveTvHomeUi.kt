/*
 * Pairs a live TV home model with its clips, which may be null.
 */
package livetv

import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.LiveTvHomeModel

data class LiveTvHomeUi(
    val liveTvHomeModel: LiveTvHomeModel,
    val clips: List<ClipModel>?
)
