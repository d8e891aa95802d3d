/*
 * Declares the gamification HTTP endpoints as suspend functions, and Retrofit generates the
 * implementation. Retrofit fills each {name} placeholder from the matching @Path argument, adds
 * @Query values to the query string and serializes @Body objects into the request. Functions with
 * no return type only complete or throw; the others decode the response into the named DTO. The
 * paths are relative, so they resolve against the base URL the Retrofit instance was built with.
 */
package api

import app.game.model.GameDetailDto
import app.game.model.GameDetailHistoryDto
import app.game.model.QuestionListHistoryResponseDto
import app.game.model.QuestionListItemDto
import app.game.model.QuestionResponseDto
import app.game.model.QuestionResultDataDto
import app.gamification2.model.UserPoint
import app.reward.RewardDetailResponseDto
import app.reward.RewardItemDto
import app.watchtime.GameItemDto
import app.watchtime.WatchTimeResponseDto
import gamification.question.AnswerRequestBody
import redeem.model.ConvertPointForNumberRequest
import redeem.model.ConvertPointRequest
import redeem.model.MtnCheckDto
import redeem.model.RedeemItemDto
import redeem.model.RedeemOptionsResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import app.history.HistoryItemDto
import winners.WinnersResultDataDto

/**
 * The gamification service: points, games, quizzes, rewards, redeem and winners.
 */
interface ApiService {

    @GET("v3/gamification/point")
    suspend fun getUserPoint(): UserPoint

    @GET("v3/gamification/games")
    suspend fun getGameList(): List<GameItemDto>

    @GET("v3/gamification/watch-times")
    suspend fun getWatchTimeList(): WatchTimeResponseDto

    /**
     * Both arguments become path segments. For example, typeGame "quiz" and id "7" request
     * v3/gamification/games/quiz/7.
     */
    @GET("v3/gamification/games/{typeGame}/{id}")
    suspend fun getGameDetail(@Path("typeGame") typeGame: String, @Path("id") id: String): GameDetailDto

    @GET("v3/gamification/history/games/{id}")
    suspend fun getGameDetailHistory(@Path("id") id: String): GameDetailHistoryDto

    @GET("v3/gamification/questions/{gameId}")
    suspend fun getQuestions(@Path("gameId") gameId: String): QuestionResponseDto

    /**
     * Returns the same response type as getQuestions, but from the /edit path under the same game
     * id.
     */
    @GET("v3/gamification/questions/{gameId}/edit")
    suspend fun getQuestionsForEdit(@Path("gameId") gameId: String): QuestionResponseDto

    /**
     * The request body carries the answers, and the path carries the game id.
     */
    @POST("v3/gamification/questions/{gameId}/answers")
    suspend fun answerQuestions(@Path("gameId") gameId: String, @Body body: AnswerRequestBody)

    /**
     * Uses the same path and body as answerQuestions; only the HTTP method differs, PUT instead of
     * POST.
     */
    @PUT("v3/gamification/questions/{gameId}/answers")
    suspend fun updateAnswers(@Path("gameId") gameId: String, @Body body: AnswerRequestBody)

    /**
     * Reads the result for a game id from the /result path under its questions.
     */
    @GET("v3/gamification/questions/{gameId}/result")
    suspend fun checkAnswerQuestions(@Path("gameId") gameId: String): QuestionResultDataDto

    /**
     * Takes a group id and returns that group's games as QuestionListItemDto rows.
     */
    @GET("v3/gamification/groups/{id}/games")
    suspend fun questions(@Path("id") id: String): List<QuestionListItemDto>

    /**
     * This and historyQuestions return the same response type; only the path differs.
     */
    @GET("v3/gamification/history/football")
    suspend fun historyFootball(): QuestionListHistoryResponseDto

    @GET("v3/gamification/history/questions")
    suspend fun historyQuestions(): QuestionListHistoryResponseDto

    @GET("v3/gamification/rewards")
    suspend fun getRewardsList(): List<RewardItemDto>

    @GET("v3/gamification/rewards/{id}")
    suspend fun getRewardDetail(@Path("id") id: String): RewardDetailResponseDto

    /**
     * Sends no body; the reward is chosen only by the id in the path.
     */
    @POST("v3/gamification/rewards/{id}/apply")
    suspend fun applyForReward(@Path("id") id: String)

    @GET("v3/gamification/redeems")
    suspend fun getRedeemList(): List<RedeemItemDto>

    /**
     * phone goes in the query string, not the body. For example, id "3" and phone "x" request
     * v3/gamification/redeems/3?phone=x.
     */
    @POST("v3/gamification/redeems/{id}")
    suspend fun makeRedeem(@Path("id") id: String, @Query("phone") phone: String)

    @GET("v3/gamification/redeem-options")
    suspend fun getRedeemOptions(): RedeemOptionsResponseDto

    /**
     * Both point conversions send their request as a JSON body rather than in the URL.
     */
    @POST("v3/gamification/convert")
    suspend fun convertPoint(@Body body: ConvertPointRequest)

    @POST("v3/gamification/convert-for-number")
    suspend fun convertPointForNumber(@Body body: ConvertPointForNumberRequest)

    @GET("v3/gamification/mtn-check")
    suspend fun checkMtn(): MtnCheckDto

    @GET("v3/gamification/point-history")
    suspend fun getHistory(): List<HistoryItemDto>

    /**
     * Lists the winners of one game, chosen by the game id in the path.
     */
    @GET("v3/gamification/games/{id}/winners")
    suspend fun getWinners(@Path("id") id: String): List<WinnersResultDataDto>
}
