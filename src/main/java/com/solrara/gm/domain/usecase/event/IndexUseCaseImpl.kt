/*
 * Gets the event list by passing every argument, in the same order, to the event repository and
 * returning its flow unchanged.
 */
package com.solrara.gm.domain.usecase.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.event.EventRepo
import com.solrara.gm.data.repo.event.EventRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin keeps one shared instance. If the class is built without an argument, it creates its own
 * EventRepoImpl.
 */
@Single
class IndexUseCaseImpl(
    private val eventRepo: EventRepo = EventRepoImpl()
) : IndexUseCase {

    /**
     * An override cannot redeclare default values, so the interface's null defaults still apply to
     * this method.
     */
    override suspend operator fun invoke(
        date: String?,
        zip: String?,
        eventCategory: String?,
        city: String?,
        stateAbbr: String?,
        page: Int?,
        size: Int?,
        search: String?
    ): Flow<Result<BodyWrapper<List<Event>>>> =
        eventRepo.index(date, zip, eventCategory, city, stateAbbr, page, size, search)
}
