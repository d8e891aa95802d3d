/*
 * Fetches the app config from the remote source, writes its parts into the local source one step
 * after another, then boils it down to the update fields of a ConfigModel. Each cache step starts
 * only after the previous one emits. If the fetch or any step fails, the Single ends with that
 * error and no later step runs. The class also sends the stored push token to the remote source
 * and passes endpoint changes to the local source.
 */
package com.cylara.splash.data

import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSource
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource
import com.cylara.splash.domain.ConfigRepository
import com.cylara.splash.domain.model.ConfigModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ConfigRepositoryImpl @Inject constructor(
    private val configLocalDataSource: ConfigLocalDataSource,
    private val configRemoteDataSource: ConfigRemoteDataSource
) : ConfigRepository {

    /**
     * The fetched config is stored locally before the update fields are handed on.
     */
    override fun fetchVersionConfig(): Single<ConfigModel> =
        configRemoteDataSource.config()
            .flatMap { config ->
                configLocalDataSource.cacheWelcomeImage(config.splashImageUrl)
                    .flatMap { configLocalDataSource.cacheWelcomeSliderImage(config.splashImageUrls) }
                    .flatMap { configLocalDataSource.cacheContactUs(config.contactUsLocalEntity) }
                    .flatMap { configLocalDataSource.ipsConfig(config.ipsConfigLocalEntity) }
                    .flatMap { configLocalDataSource.playerConfig(config.playerConfigLocalEntity) }
                    .map {
                        // Handed over inside the final map, after the player config step has
                        // emitted, just before the result is built.
                        configLocalDataSource.bitrateConfig(config.bitrateData)
                        // Only forceUpdate, urlUpdate and messageUpdate reach the caller; the
                        // other parts of the config stay in the local source.
                        ConfigModel(
                            forceUpdate = config.forceUpdate,
                            urlUpdate = config.urlUpdate,
                            messageUpdate = config.messageUpdate
                        )
                    }
            }

    override fun updateFcmToken() {
        // Sends an empty string when the preferences object is null or holds no FIREBASE_TOKEN.
        configRemoteDataSource.syncFcmToken(
            AppPreferences.preferences?.getString("FIREBASE_TOKEN", "") ?: ""
        )
    }

    /**
     * Delegates to the local source and passes on only the endpoint id.
     */
    override fun updateEndpoint(endpointId: Int): Completable =
        configLocalDataSource.updateEndpoint(endpointId)
}
