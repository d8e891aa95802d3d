/*
 * Wraps ApiService redeem calls so each suspend method returns a Result rather than throwing, and
 * any Throwable becomes a Failure via toRestErrorResponse. Fetch methods pass the raw response
 * through map with the matching mapper object to yield domain types. Conversion and redeem calls
 * ignore the response body and report Success(Unit).
 */
package app.gamification.redeem

import app.core.util.toRestErrorResponse
import com.cylara.core.helper.network.AppPreferences
import javax.inject.Inject
import api.ApiService
import network.result.Result
import network.result.map
import redeem.model.ConvertPointForNumberRequest
import redeem.model.ConvertPointRequest
import redeem.model.RedeemItem
import redeem.model.RedeemOptions

class RedeemRemoteDataSource @Inject constructor(
    private val service: ApiService,
) {
    suspend fun convertPoint(amount: Long): Result<Unit> {
        return try {
            service.convertPoint(ConvertPointRequest(amount))
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    /**
     * Works like convertPoint(amount), but sends the target phone in a
     * ConvertPointForNumberRequest instead of a ConvertPointRequest.
     */
    suspend fun convertPoint(amount: Long, phone: String): Result<Unit> {
        return try {
            service.convertPointForNumber(ConvertPointForNumberRequest(amount, phone))
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun checkIsMtn(): Result<Boolean> {
        return (try {
            Result.Success(service.checkMtn())
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }).map(MtnCheckMapper)
    }

    suspend fun getRedeemList(): Result<List<RedeemItem>> {
        return (try {
            Result.Success(service.getRedeemList())
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }).map(RedeemListMapper)
    }

    suspend fun getRedeemOptionsList(): Result<RedeemOptions> {
        return (try {
            Result.Success(service.getRedeemOptions())
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }).map(RedeemOptionMapper)
    }

    suspend fun makeRedeem(id: String): Result<Unit> {
        // The phone comes from shared AppPreferences rather than a parameter. A null preferences
        // object or a null stored value falls back to an empty string.
        val phone = AppPreferences.preferences?.getString("user_phone_number", "")
            ?: ""
        return try {
            service.makeRedeem(phone = phone, id = id)
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }
}
