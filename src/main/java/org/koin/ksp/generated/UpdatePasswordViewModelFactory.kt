/*
 * Builds an UpdatePasswordViewModel for Koin, resolving the update-password use case from the
 * calling scope and ignoring any parameters passed in.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.UpdatePasswordUseCase
import com.solrara.gm.ui.viewmodel.UpdatePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePasswordViewModelFactory : Function2<Scope, ParametersHolder, UpdatePasswordViewModel> {
    /**
     * Koin throws here if no such use case is registered.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): UpdatePasswordViewModel = UpdatePasswordViewModel(
        updatePasswordUseCase = scope.get<UpdatePasswordUseCase>(),
    )
}
