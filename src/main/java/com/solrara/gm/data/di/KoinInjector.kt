/*
 * Collects the app's Koin modules, plus the KSP-generated defaultModule, into one list.
 */
package com.solrara.gm.data.di

import org.koin.ksp.generated.defaultModule

val koinModules = listOf(
    locationModule,
    databaseModule,
    coroutineModule,
    notificationModule,
    countriesModule,
    authModule,
) + defaultModule
