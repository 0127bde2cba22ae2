/*
 * Contract for saving user attributes given as name-to-value string pairs.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface UpdateUserAttributesUseCase {
    suspend operator fun invoke(attrs: Map<String, String>): Flow<Result<Unit>>
}
