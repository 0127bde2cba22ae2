package com.solrara.gm.data.di

import org.koin.dsl.module

// The auth services, repository, use cases and profile slices are bound once, in defaultModule.
val authModule = module {
}
