package com.solrara.gm.data.di

import com.solrara.gm.data.network.service.auth.AuthService
import com.solrara.gm.data.network.service.auth.AuthServiceImpl
import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCase
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.FetchAuthSessionUseCase
import com.solrara.gm.domain.usecase.auth.FetchAuthSessionUseCaseImpl
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCase
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCaseImpl
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCase
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignOutUseCase
import com.solrara.gm.domain.usecase.auth.SignOutUseCaseImpl
import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCase
import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCaseImpl
import com.solrara.gm.ui.viewmodel.ProfileDateViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfileNameViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.ProfilePhoneViewModelSliceImpl
import org.koin.dsl.module

// Koin DI 모듈 정의 — 서비스/레포지토리/Use Case는 single { }, 슬라이스는 factory { } 사용
val authModule = module {
    // 인증 서비스
    single<AuthService> { AuthServiceImpl() }

    // 인증 레포지토리 — 서비스 레이어 위임
    single<AuthRepo> { AuthRepoImpl(service = get()) }

    // 인증 세션 조회 Use Case
    single<FetchAuthSessionUseCase> { FetchAuthSessionUseCaseImpl(authRepo = get()) }

    // Every use case receives the same AuthRepo singleton, so none of them owns or recreates it.
    single<GetCurrentUserUseCase> { GetCurrentUserUseCaseImpl(authRepo = get()) }

    single<FetchUserAttributesUseCase> { FetchUserAttributesUseCaseImpl(authRepo = get()) }

    single<UpdateUserAttributesUseCase> { UpdateUserAttributesUseCaseImpl(authRepo = get()) }

    single<DeleteUserUseCase> { DeleteUserUseCaseImpl(authRepo = get()) }

    // 온보딩 완료 여부 판단 — 현재 사용자와 사용자 attribute 조회 Use Case 사용
    single<IsOnboardingCompletedUseCase> {
        // Both get() calls resolve the use cases bound above when this singleton is first created,
        // so declaration order inside the module does not matter.
        IsOnboardingCompletedUseCaseImpl(
            getCurrentUserUseCase = get(),
            fetchUserAttributesUseCase = get(),
        )
    }

    // 로그아웃 Use Case
    single<SignOutUseCase> { SignOutUseCaseImpl(authRepo = get()) }

    // ViewModel 슬라이스 구현체 — 요청마다 새로 생성
    factory { ProfileNameViewModelSliceImpl() }
    // Without a type argument each slice is bound under its concrete Impl class only, so it must
    // be requested by that class; each request builds a fresh, unshared instance.
    factory { ProfileDateViewModelSliceImpl() }
    factory { ProfilePhoneViewModelSliceImpl() }
}
