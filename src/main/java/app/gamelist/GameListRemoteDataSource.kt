/*
 * Fetches the game list and the watch-time list from ApiService and wraps each in a Result. Any
 * exception thrown by the call becomes a Result.Failure built by toRestErrorResponse instead of
 * escaping, and a success is mapped from DTOs to domain models by the nested mapper objects.
 */
package app.gamelist

import api.ApiService
import app.core.util.toRestErrorResponse
import app.watchtime.GameItem
import app.watchtime.GameItemDto
import app.watchtime.WatchTime
import app.watchtime.WatchTimeResponseDto
import app.watchtime.toGameItem
import app.watchtime.toWatchTime
import javax.inject.Inject
import network.result.Result
import network.result.map

internal class GameListRemoteDataSource @Inject constructor(
    private val service: ApiService
) {
    suspend fun getGameList(): Result<List<GameItem>> {
        return runCatching {
            Result.Success(service.getGameList())
        }.getOrElse { throwable -> Result.Failure(throwable.toRestErrorResponse()) }
            .map(GameItemMapper)
    }

    suspend fun getWatchTimeList(): Result<List<WatchTime>> {
        return runCatching {
            Result.Success(service.getWatchTimeList())
        }.getOrElse { throwable -> Result.Failure(throwable.toRestErrorResponse()) }
            .map(WatchTimeMapper)
    }

    /**
     * Written as a function object so it can be handed straight to Result.map.
     */
    object GameItemMapper : (List<GameItemDto>) -> List<GameItem> {
        override fun invoke(list: List<GameItemDto>): List<GameItem> {
            return list.map { it.toGameItem() }
        }
    }

    /**
     * Reads only the response's result list, converting each entry with toWatchTime.
     */
    object WatchTimeMapper : (WatchTimeResponseDto) -> List<WatchTime> {
        override fun invoke(response: WatchTimeResponseDto): List<WatchTime> {
            return response.result.map { it.toWatchTime() }
        }
    }
}
