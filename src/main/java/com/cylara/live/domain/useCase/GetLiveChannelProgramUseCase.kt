/*
 * Loads the programmes for one id between a begin and an end time from the live repository. It
 * passes the Request's three strings to programByTime in the order id, begin, end.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.LiveProgramModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveChannelProgramUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<GetLiveChannelProgramUseCase.Request, Single<List<LiveProgramModel>>> {

    /**
     * Holds the three strings together; the times go on as strings, unparsed, so their format is
     * the one programByTime expects.
     */
    class Request(val id: String, val beginTime: String, val endTime: String)

    override fun executeAsync(rq: Request): Single<List<LiveProgramModel>> {
        return liveRepository.programByTime(rq.id, rq.beginTime, rq.endTime)
    }
}
