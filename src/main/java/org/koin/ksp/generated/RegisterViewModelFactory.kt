/*
 * Builds a RegisterViewModel for Koin from four registration slices (email, password, button,
 * privacy) and the onboarding-completed use case, all resolved from the calling scope. Nothing is
 * read from params, so the screen passes no arguments.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.viewmodel.RegisterButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterEmailViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterPrivacyViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterViewModelFactory : Function2<Scope, ParametersHolder, RegisterViewModel> {
    /**
     * Each slice is requested by its Impl class, and a missing definition for any of the five
     * dependencies makes Koin throw when this runs.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): RegisterViewModel = RegisterViewModel(
        registerEmailViewModelSlice = scope.get<RegisterEmailViewModelSliceImpl>(),
        registerPassViewModelSlice = scope.get<RegisterPassViewModelSliceImpl>(),
        registerButtonViewModelSlice = scope.get<RegisterButtonViewModelSliceImpl>(),
        registerPrivacyViewModelSlice = scope.get<RegisterPrivacyViewModelSliceImpl>(),
        isOnboardingCompletedUseCase = scope.get<IsOnboardingCompletedUseCase>(),
    )
}
