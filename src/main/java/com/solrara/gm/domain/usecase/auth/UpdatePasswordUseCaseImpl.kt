package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class UpdatePasswordUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl()
) : UpdatePasswordUseCase {

    override suspend fun invoke(
        existingPassword: String,
        newPassword: String
    ): Flow<Result<Unit>> {
        return authRepo.updatePassword(newPassword)
    }

}
