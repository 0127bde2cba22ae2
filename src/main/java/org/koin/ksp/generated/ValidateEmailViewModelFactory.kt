package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ValidateEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ValidateEmailViewModel; params is not read.
 */
internal object ValidateEmailViewModelFactory : Function2<Scope, ParametersHolder, ValidateEmailViewModel> {
    /**
     * typeNav and emailNav are both an unqualified String lookup, so they resolve to the same
     * definition; slices are requested as Impl classes.
     */
    override operator fun invoke(it: Scope, params: ParametersHolder): ValidateEmailViewModel = ValidateEmailViewModel(
        validateEmailOtpViewModelSliceImpl = it.get<com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSliceImpl>(),
        validateEmailButtonViewModelSliceImpl = it.get<com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSliceImpl>(),
        onboardingUseCase = it.get<com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase>(),
        typeNav = it.get<kotlin.String>(qualifier = null, parameters = null),
        emailNav = it.get<kotlin.String>(qualifier = null, parameters = null),
    )
}
