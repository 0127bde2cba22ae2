package com.solrara.gm.data.di

import org.koin.dsl.module

// Koin DI 모듈 정의 — 서비스/레포지토리/Use Case는 single { }, 슬라이스는 factory { } 사용
// The auth services, repository, use cases and profile slices are bound once, in defaultModule.
val authModule = module {
}
