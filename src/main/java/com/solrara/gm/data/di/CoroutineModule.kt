package com.solrara.gm.data.di

import com.solrara.gm.SolraraApp
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.dsl.module

val coroutineModule: Module = module {
    // Every injection gets the shared SolraraApp.applicationScope, never a newly created scope.
    single<CoroutineScope> { provideCoroutineScope() }
}

fun provideCoroutineScope(): CoroutineScope {
    return SolraraApp.applicationScope
}
