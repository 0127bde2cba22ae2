package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ValidateEmailViewModel.
 */
internal object ValidateEmailViewModelFactory : Function2<Scope, ParametersHolder, ValidateEmailViewModel> {
    /**
     * email and pass are the two Strings the screen passes, in that order; slices are requested as
     * Impl classes.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): ValidateEmailViewModel = ValidateEmailViewModel(
        validateEmailOtpViewModelSlice = scope.get<ValidateEmailOtpViewModelSliceImpl>(),
        validateEmailButtonViewModelSlice = scope.get<ValidateEmailButtonViewModelSliceImpl>(),
        isOnboardingCompletedUseCase = scope.get<IsOnboardingCompletedUseCase>(),
        email = params[0],
        pass = params[1],
    )
}
