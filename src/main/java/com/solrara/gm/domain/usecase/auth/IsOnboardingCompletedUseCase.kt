/*
 * Declares checking whether onboarding is complete, as Boolean results.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface IsOnboardingCompletedUseCase {
    suspend operator fun invoke(): Flow<Result<Boolean>>
}
