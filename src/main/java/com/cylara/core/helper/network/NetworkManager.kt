/*
 * Builds Retrofit clients on OkHttp that stamp device and token headers on each request and keep
 * the stored token in shared preferences in step with what the server sends back. A request first
 * passes DeviceHeaderInterceptor, then an optional login interceptor; when the server answers 401,
 * OkHttp calls TokenAuthenticator, which may log in again through loginAndAttach and requestLogin
 * using the stored phone number and password, then retries with the new token. The preference keys
 * TOKEN, AUTH_IS_GUEST, user_phone_number, AUTH_PASSWORD_INFO and last_auto_login_time are the
 * shared state. setApplicationContext must run before any client is built, and the callback hears
 * of failures that need the user.
 */
package com.cylara.core.helper.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.content.SharedPreferences
import app.core.util.Logger
import app.core.util.isNotAcceptable
import app.core.util.isPreconditionFailed
import app.core.util.isTeapotStatus
import app.core.util.normalizePhoneNumber
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putLong
import app.prefs.PreferenceStore.Companion.putString
import app.prefs.PreferenceStore.Companion.registerOnChangeListener
import com.cylara.core.entity.AuthEntity
import com.cylara.core.entity.AuthModel
import com.cylara.core.entity.RestResponseModel
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("CheckResult")
object NetworkManager {
    const val TAG = "NetworkManager"
    /**
     * Stays -1 until a DEBUG_END_POINT change arrives, then holds the stored value with a default
     * of 0; volatile so other threads see the latest write.
     */
    @Volatile var debugEndPoint: Int = -1
    const val REPLACE_DEVICE_KEY = "REPLACE_DEVICE"
    /** System property that points the API at another server (runs and tests); unset, the given URL is used. */
    const val BASE_URL_PROPERTY = "cylara.api.baseUrl"
    var pendingCode : Int = -1
    /**
     * Overwritten by every buildRetrofit call, including the lazy login-service build, so it holds
     * whichever client was built last.
     */
    var retrofit: Retrofit? = null
    private lateinit var applicationContext: Context
    /**
     * Built on first use without the authenticator, so a rejected login cannot recurse back into
     * TokenAuthenticator; it uses UnauthorizedInterceptor instead.
     */
    private val loginService by lazy {
        buildRetrofit(skipAuthenticator = true, useLoginInterceptor = true)
            .create(AuthService::class.java)
    }
    /**
     * Read once on first use, so later preference changes are not seen; it is empty when the key
     * or the preferences are missing.
     */
    private val deviceId by lazy { AppPreferences.preferences?.getString("DEVICE_ID", "") ?: "" }
    private val deviceType by lazy { AppPreferences.preferences?.getString("DEVICE_TYPE", "") ?: "" }
    private var callback: NetworkCallback? = null

    /**
     * Runs on first access of the object; if the preferences are still null then, no listener is
     * registered, and onPreferencesChanged can forward changes by hand.
     */
    init {
        AppPreferences.preferences?.registerOnChangeListener { sharedPreferences, key ->
            handlePreferenceChanged(sharedPreferences, key)
        }
    }

    @JvmStatic
    fun onPreferencesChanged(sharedPreferences: SharedPreferences, key: String?) = handlePreferenceChanged(sharedPreferences, key)

    /**
     * Only DEBUG_END_POINT is handled, and its value is re-read from AppPreferences rather than
     * from the passed instance; other keys are ignored.
     */
    private fun handlePreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "DEBUG_END_POINT" -> {
                debugEndPoint =
                    AppPreferences.preferences?.getInt("DEBUG_END_POINT", 0) ?: 0
                Logger.logDebug(TAG, debugEndPoint.toString())
            }
        }
    }

    class DeviceHeaderInterceptor() : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val oldBuilder = request.newBuilder()
            // header() replaces any existing value; the stored token becomes an empty
            // Authorization value if it holds a character outside tab and printable ASCII.
            val requestBuilder = oldBuilder
                .header("Device-Type", "Android")
                .header("Device-Model", Build.MODEL ?: "null")
                .header("OS-Version", Build.VERSION.RELEASE ?: "null")
                .header("App-Version", "20251221")
                .header("Authorization", sanitizeValue(AppPreferences.preferences?.getString("TOKEN","")?:"",""))
                .method(request.method, request.body)
            val response = chain.proceed(requestBuilder.build())
            // Compared case-sensitively with "True"; a guest token is saved only when the
            // authorization header is present and non-empty.
            if (response.headers["is-guest"] == "True") {
                response.header("authorization")?.takeIf { it.isNotEmpty() }?.let { token ->
                    AppPreferences.preferences?.apply {
                        putString("TOKEN", token)
                        putBoolean("AUTH_IS_GUEST", true)
                    }
                }
            }
            return response
        }
    }
    /**
     * Added only by buildRetrofit with needLoginInterceptor; on a teapot status it wipes the
     * credentials and token, tells the callback, and still returns the response unchanged.
     */
    class LoginNeededInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val builder = request.newBuilder()
            val response: Response = chain.proceed(builder.build())
            if (isTeapotStatus(response.code)) {
                Logger.logDebug("LOGIN_INTERCEPTOR", "loginNeededInterceptor")
                AppPreferences.preferences?.apply {
                    remove("user_phone_number")
                    remove("AUTH_PASSWORD_INFO")
                    remove("TOKEN")
                }
                callback?.onResponse(response)
            }
            return response
        }
    }

    /**
     * Same wiping as LoginNeededInterceptor but for a not-acceptable status; used by the login
     * service so a rejected auto login clears stored credentials.
     */
    class UnauthorizedInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val builder = request.newBuilder()
            val response: Response = chain.proceed(builder.build())
            if (isNotAcceptable(response.code)) {
                Logger.logDebug("LOGIN_INTERCEPTOR", "not authorized")
                AppPreferences.preferences?.apply {
                    remove("user_phone_number")
                    remove("AUTH_PASSWORD_INFO")
                    remove("TOKEN")
                }
                callback?.onResponse(response)
            } else {
                Logger.logDebug("LOGIN_INTERCEPTOR", "authorized")
            }
            return response
        }
    }

    class TokenAuthenticator : Authenticator {
        @Synchronized
        override fun authenticate(route: Route?, response: Response): Request? {
            val request = response.request
            // Lowercasing first makes "True" count; a missing header falls back to "false", and
            // null.toBoolean() is false.
            val isGuest = response.header("is-guest", "false")?.lowercase().toBoolean()
            val isOpenApi = response.header("is-open-api", "false")?.lowercase().toBoolean()
            val tokenAuthorizationHeader = response.header("authorization", "")
            // Snapshot taken before the challenge header can overwrite TOKEN, so the check below
            // can tell whether the token changed during this call.
            val token = AppPreferences.preferences?.getString("TOKEN", "")
            if (!tokenAuthorizationHeader.isNullOrEmpty()) {
                AppPreferences.preferences.apply {
                    this?.putString("TOKEN", tokenAuthorizationHeader)
                    this?.putBoolean("AUTH_IS_GUEST", isGuest)
                }
            }
            synchronized<Unit>(this) {
                val currentToken = AppPreferences.preferences?.getString("TOKEN", "")
                // An unchanged token means nobody has refreshed it yet, so a login is tried;
                // otherwise the request is retried with the newer token.
                if (token == currentToken) {
                    val phoneNumber = AppPreferences.preferences?.getString("user_phone_number", "") ?: ""
                    val pass = AppPreferences.preferences?.getString("AUTH_PASSWORD_INFO", "") ?: ""
                    if (phoneNumber.isNotEmpty() && pass.isNotEmpty()
                    ) {
                        val lastTime = AppPreferences.preferences?.getLong("last_auto_login_time", 0L)
                        // Auto login is throttled to once per 10,000 ms: last login at 1,000 and
                        // now 8,000 gives 7,000, so no login and the current token is reused.
                        val result = if (System.currentTimeMillis() - lastTime!! > 10000) {
                            loginAndAttach(request)
                        } else {
                            // True only when the failed request carried a different token, so the
                            // same rejected token is not retried in a loop.
                            Pair(response.request.header("Authorization") != currentToken, withAuthorization(response.request, currentToken ?: ""))
                        }
                        // A false result falls through to return null, which makes OkHttp stop and
                        // hand the 401 to the caller.
                        if (result.first) {
                            return result.second
                        }
                    } else {
                        // With no stored credentials, open API calls retry once with an empty
                        // Authorization header and a cleared token.
                        if (isOpenApi) {
                            AppPreferences.preferences?.putString("TOKEN", "")
                            Logger.logDebug("AUTH_INTERCEPTOR", "isOpenApi")
                            return withAuthorization(response.request, "")
                        }
                        Logger.logDebug("AUTH_INTERCEPTOR", "login")
                        callback?.onResponse(response)
                    }
                } else {
                    return withAuthorization(response.request, currentToken ?: "")
                }
            }
            Logger.logDebug("AUTH_INTERCEPTOR", "unAuthorize")
            return null
        }


    }

    /**
     * Synchronized on NetworkManager, so authenticators of different clients refresh one at a
     * time; the login runs blocking on the calling thread and returns whether to retry plus the
     * request to send.
     */
    @Synchronized
    fun loginAndAttach(request: Request): Pair<Boolean, Request> {
        val phoneNumber = AppPreferences.preferences?.getString("user_phone_number", "")
        val pass = AppPreferences.preferences?.getString("AUTH_PASSWORD_INFO", "")

        val response = requestLogin(AuthModel(phoneNumber.toString(), pass.toString()))
        return if (response.isSuccessful) {
            if (response.headers()["authorization"]?.isNotEmpty() == true) {
                val authorization = response.headers()["authorization"]
                AppPreferences.preferences?.run {
                    putString("TOKEN", authorization)
                    putBoolean("AUTH_IS_GUEST", false)
                    // Read by TokenAuthenticator's throttle to skip repeat logins within 10
                    // seconds.
                    putLong("last_auto_login_time", System.currentTimeMillis())
                }
                Pair(true, withAuthorization(request, authorization!!))
            } else {
                Pair(false, request)
            }
        } else {
            val authorization = response.headers()["authorization"] ?: ""
            if (authorization.isNotEmpty()) {
                AppPreferences.preferences?.putString("TOKEN", authorization)
            }
            // A failed login still keeps any token the server sent; precondition-failed cancels
            // through the callback, and not-acceptable wipes credentials and marks the user as
            // guest.
            if (isPreconditionFailed(response.code()))  callback?.onCancel()
            if (isNotAcceptable(response.code())){
                AppPreferences.preferences?.run {
                    putString("TOKEN", "")
                    putString("AUTH_PASSWORD_INFO", "")
                    putString("user_phone_number", "")
                    putBoolean("AUTH_IS_GUEST", true)
                }
            }
            Pair(false,request)
        }

    }

    @Synchronized
    fun withAuthorization(request: Request, chosenToken: String): Request {
        // OkHttp throws on invalid header characters, so such a token becomes the literal
        // "failed"; an empty token passes and yields an empty header.
        val safe = chosenToken.takeIf { isValidHeaderValue(it) } ?: "failed"
        return request.newBuilder().header("Authorization", safe).build()
    }

    fun createAuthenticator(): Authenticator {
        return TokenAuthenticator()
    }

    /**
     * Prevent crash when token contains characters not allowed in HTTP header values (non-ASCII,
     * control chars, etc.). If the value contains invalid chars, the default is returned instead.
     */
    private fun sanitizeValue(value: String, default: String): String {
        var safe = true
        for (c in value) {
            val code = c.code
            // A single character such as 'é' (code 0xE9) makes the whole value unsafe, so the
            // default replaces it.
            if (c == '\t' || code in 0x20..0x7E) {
                // allowed character in header value
            } else {
                safe = false
                break
            }
        }
        return if (safe) value else default
    }

    /**
     * Each call builds a new OkHttpClient; the base URL comes from BASE_URL_PROPERTY when set,
     * otherwise the built-in address.
     */
    fun buildRetrofit(
        skipAuthenticator: Boolean = false,
        useLoginInterceptor: Boolean = false,
        needLoginInterceptor: Boolean = false
    ): Retrofit{
        val logging = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }

        val httpClient = OkHttpClient.Builder()
            .addDeviceHeaders()
            .addInterceptor(ChuckerInterceptor.Builder(applicationContext).build())
            .readTimeout(20,TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)

        // The authenticator and UnauthorizedInterceptor never share a client: useLoginInterceptor
        // only counts when skipAuthenticator is true, while needLoginInterceptor works with
        // either.
        if (!skipAuthenticator) {
            httpClient.authenticator(createAuthenticator())
        } else if (useLoginInterceptor) {
            httpClient.addLoginInterceptor()
        }
        if (needLoginInterceptor) httpClient.addLoginNeededInterceptor()
        val client = httpClient.build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api-v3.service.example/api/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build().also { retrofit = it }
    }

    fun getClient(
        skipAuthenticator: Boolean = false,
        useLoginInterceptor: Boolean = false,
        needLoginInterceptor: Boolean = false
    ): Retrofit = buildRetrofit(skipAuthenticator, useLoginInterceptor, needLoginInterceptor)

    private fun OkHttpClient.Builder.addDeviceHeaders(): OkHttpClient.Builder {
        return this.addInterceptor(DeviceHeaderInterceptor())
    }

    /**
     * Same rule as sanitizeValue; an empty string is valid because the loop never runs.
     */
    fun isValidHeaderValue(value: String): Boolean {
        for (c in value) {
            val code = c.code
            val allowed = (c == '\t' || code in 0x20..0x7E)
            if (!allowed) return false
        }
        return true
    }

    @Synchronized
    private fun OkHttpClient.Builder.addLoginInterceptor(): OkHttpClient.Builder {
        val loginInterceptor = UnauthorizedInterceptor()
        return this.addInterceptor(loginInterceptor)
    }

    @Synchronized
    private fun OkHttpClient.Builder.addLoginNeededInterceptor(): OkHttpClient.Builder {
        val loginNeededInterceptor = LoginNeededInterceptor()
        return this.addInterceptor(loginNeededInterceptor)
    }

    @Throws(IOException::class)
    fun requestLogin(authModel: AuthModel): retrofit2.Response<RestResponseModel<Any>> {
        // Executes synchronously and throws IOException on network failure, which propagates out
        // of the authenticator into the original call.
        return loginService.login("",
            buildAuthEntity(authModel)).execute()
    }

    /**
     * Normalizes the phone number and sends a fresh random UUID with each login; device id and
     * type come from the one-time cached reads.
     */
    fun buildAuthEntity(authModel: AuthModel): AuthEntity {
        return AuthEntity(
            username=authModel.username.normalizePhoneNumber(),
            password=authModel.password,
            deviceId=deviceId,
            deviceType = deviceType,
            deviceModel = Build.MODEL,
            autoLogin=true,
            UUID= UUID.randomUUID().toString(),
            os= Build.VERSION.CODENAME,
            tOsVersion = Build.VERSION.RELEASE,
            tDeviceModel = Build.MODEL,
            platform = "ANDROID",
            appVersionCode = 20251221,
            appVersionName = "8.80.35"
        )
    }

    /**
     * Keeps the application context, not an Activity; must be called before buildRetrofit, whose
     * Chucker interceptor reads the lateinit field.
     */
    fun setApplicationContext(context: Context){
        applicationContext = context.applicationContext
    }

    /**
     * Only one callback is held and a later call replaces it; it is invoked on OkHttp's network
     * threads.
     */
    fun setCallback(callback: NetworkCallback) {
        this.callback = callback
    }

}
