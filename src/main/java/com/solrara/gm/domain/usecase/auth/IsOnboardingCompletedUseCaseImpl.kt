/*
 * Decides whether onboarding is finished by chaining two flows: each current-user result leads to
 * an attribute fetch, and both feed one Boolean; an error from either step passes through
 * unchanged.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class IsOnboardingCompletedUseCaseImpl(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val fetchUserAttributesUseCase: FetchUserAttributesUseCase
) : IsOnboardingCompletedUseCase {

    override suspend fun invoke(): Flow<Result<Boolean>> {
        // flatMapConcat runs one attribute flow per user emission, finishing each before starting
        // the next.
        return getCurrentUserUseCase().flatMapConcat {
            when (it) {
                is Result.Success -> {
                    val user = it.data
                    // For example, a set display name with an unverified email gives
                    // Success(false).
                    fetchUserAttributesUseCase().map { result ->
                        when (result) {
                            // Onboarding is done once a display name is set and the email is verified
                            is Result.Success -> Result.Success(
                                result.data.displayName != null && user.isEmailVerified
                            )
                            is Result.Error -> result
                        }
                    }
                }
                is Result.Error -> flowOf(it)
            }
        }
    }
}
