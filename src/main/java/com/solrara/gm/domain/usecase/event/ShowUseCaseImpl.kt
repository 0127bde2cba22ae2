/*
 * Loads one event by handing the id straight to the event repository, with no checks or mapping of
 * its own.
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
 * Falls back to a new EventRepoImpl when no repository is passed in.
 */
@Single
class ShowUseCaseImpl(
    private val eventRepo: EventRepo = EventRepoImpl()
) : ShowUseCase {

    override suspend operator fun invoke(id: Int): Flow<Result<BodyWrapper<Event>>> =
        eventRepo.show(id)

}
