/*
 * Registers CountriesProvider and CountryDetector as Koin singletons, each built from the
 * application context supplied by androidContext(), so one instance of each is shared wherever it
 * is injected.
 */
package com.solrara.gm.data.di

import android.content.Context
import com.solrara.gm.domain.util.CountriesProvider
import com.solrara.gm.domain.util.CountryDetector
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val countriesModule = module {
    single { provideCountriesProvider(androidContext()) }
    single { provideCountryDetector(androidContext()) }
}

fun provideCountryDetector(context: Context): CountryDetector {
    return CountryDetector(context = context)
}

fun provideCountriesProvider(context: Context): CountriesProvider {
    return CountriesProvider(context = context)
}
