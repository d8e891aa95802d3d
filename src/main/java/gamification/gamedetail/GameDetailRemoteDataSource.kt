package gamification.gamedetail

import api.ApiService
import app.core.util.toRestErrorResponse
import app.game.model.GameDetail
import app.game.model.toGameDetail
import javax.inject.Inject
import network.result.Result

class GameDetailRemoteDataSource @Inject constructor(
    private val service: ApiService,
) {
    /**
     * A game the user has played ([refresh]) is read from the history, with its result; any other
     * from the game detail.
     */
    suspend fun getGameDetail(typeGame: String, id: String, refresh: Boolean): Result<GameDetail> = try {
        if (refresh) Result.Success(service.getGameDetailHistory(id).result.toGameDetail())
        else Result.Success(service.getGameDetail(typeGame, id).toGameDetail())
    } catch (t: Throwable) {
        Result.Failure(t.toRestErrorResponse())
    }
}
