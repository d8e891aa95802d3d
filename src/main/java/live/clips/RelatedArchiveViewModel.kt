/*
 * Holds two clip lists, each a StateFlow that starts empty and is replaced when GetClipsUseCase
 * returns. Each load starts its own coroutine in viewModelScope without cancelling earlier ones,
 * so with overlapping calls the list from whichever call finishes last stays.
 */
package live.clips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.live.data.entity.ChannelInfoEntity
import com.cylara.live.data.entity.ProgramEntity
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.useCase.GetClipsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RelatedArchiveViewModel @Inject constructor(
    private val clipsUseCase: GetClipsUseCase
) : ViewModel() {


    private val _programClips = MutableStateFlow<List<ClipModel>>(emptyList())
    /**
     * Returns the same flow typed as a read-only StateFlow, so only this class can emit.
     */
    val programClips: StateFlow<List<ClipModel>> get() = _programClips

    private val _archiveClips = MutableStateFlow<List<ClipModel>>(emptyList())
    val archiveClips: StateFlow<List<ClipModel>> get() = _archiveClips

    fun loadRelatedArchive(channelInfo: ChannelInfoEntity, clipCategory: String) {
        viewModelScope.launch {
            clipsUseCase.invoke(channelInfo.id, category = clipCategory)
                .also { _archiveClips.emit(it) }
        }
    }

    fun loadRelatedPrograms(programEntity: ProgramEntity) {
        viewModelScope.launch {
            clipsUseCase.invoke(program = programEntity.hu, category = "", limit = 5, offset = 0)
                .also { _programClips.emit(it) }
        }
    }

}
