/*
 * Builds a ProfileViewModel for Koin from three profile slices (name, date, phone) and the
 * delete-user use case, all resolved from the calling scope; nothing is read from params.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.DeleteUserUseCase
import com.solrara.gm.ui.viewmodel.ProfileDateViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfileNameViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfilePhoneViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, ProfileViewModel> {
    /**
     * Each slice is requested by its Impl class, so that concrete type must be resolvable in the
     * scope or Koin throws here.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel = ProfileViewModel(
        profileNameViewModelSlice = scope.get<ProfileNameViewModelSliceImpl>(),
        profileDateViewModelSlice = scope.get<ProfileDateViewModelSliceImpl>(),
        profilePhoneViewModelSlice = scope.get<ProfilePhoneViewModelSliceImpl>(),
        deleteUserUseCase = scope.get<DeleteUserUseCase>(),
    )
}
