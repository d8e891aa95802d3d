/*
 * Serves the domain's search calls from two sources: searches, suggestions, recordings and
 * reminders go to the remote source, and saved keywords go to the local one. Remote search
 * sections pass through mapListModel, which hands each content item to mapContentModel. Together
 * they swap every missing field for an empty or default value, so domain models carry no nulls
 * from the response.
 */
package com.cylara.search.data

import com.cylara.search.data.dataSource.local.SearchLocalDataSource
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource
import com.cylara.search.data.entity.SearchContentEntity
import com.cylara.search.data.entity.SearchEntity
import com.cylara.search.domain.SearchRepository
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.domain.model.SearchModel
import com.cylara.search.domain.model.ViewType
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val searchRemoteDataSource: SearchRemoteDataSource,
    private val searchLocalDataSource: SearchLocalDataSource
) : SearchRepository {

    /**
     * A null result list gives an empty list. Each section, null ones included, still becomes one
     * SearchModel, so the output keeps the response's section count.
     */
    override fun search(word: String): Single<List<SearchModel>> = searchRemoteDataSource.search(word).map { response ->
        response.result?.map {
            mapListModel(it)
        } ?: listOf()
    }

    override fun addRecord(channelNo: String, programId: String): Completable = searchRemoteDataSource.addRecord(channelNo, programId)

    override fun addReminder(id: String): Completable = searchRemoteDataSource.addReminder(id)

    override fun addKeyword(keyWord: String): Completable = searchLocalDataSource.addKeyword(keyWord)

    override fun clearKeyword(keyWord: String): Completable = searchLocalDataSource.clearKeyword(keyWord)

    override fun recentSearch(): Single<List<String>> = searchLocalDataSource.recentSearched()

    /**
     * A missing result or a missing items list gives an empty suggestion list rather than an
     * error.
     */
    override fun suggestions(word: String): Single<List<String>> = searchRemoteDataSource.suggestions(word).map { it.result?.items ?: listOf() }

    /**
     * Only id and isLenzCutContent are copied as they are, since the entity declares both
     * non-null. The other fields fall back to an empty string, false, 0.0 or 0.
     */
    private fun mapContentModel(model: SearchContentEntity) = SearchContentModel(
        id = model.id,
        channelNo = model.channelNo ?: "",
        imageUrl = model.imageURL ?: "",
        isFavorite = model.isFavorite ?: false,
        name = model.name ?: "",
        rate = model.rate ?: 0.0,
        type = model.type ?: 0,
        beginJalaliTime = model.beginJalaliTime?: "",
        channelId = model.channelId ?: "",
        mediaId = model.mediaId ?: "",
        isLenzCutContent = model.isLenzCutContent
    )

    /**
     * A null entity still gives empty contents, empty id and title, showMore false, a portrait
     * view type, the LIST list type and isLenzCutContent false; a missing listType gives LIST.
     */
    private fun mapListModel(model: SearchEntity?) = SearchModel(
        contents = model?.contents?.map {
            mapContentModel(it)
        } ?: listOf(),
        showMore = model?.showMore ?: false,
        id = model?.id ?: "",
        title = model?.title ?: "",
        viewType = ViewType.get(model?.viewType ?: ViewType.PORTRAIT.type),
        listType = ListViewType.get(model?.listType ?: ListViewType.LIST.type),
        isLenzCutContent = model?.isLenzCutContent ?: false
    )
}
