/*
 * Exposes the system NotificationManager as a Koin singleton built from the application context.
 */
package com.solrara.gm.data.di

import android.app.NotificationManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notificationModule = module {
    single { provideNotificationManager(androidContext()) }
}

/**
 * The !! throws NullPointerException if getSystemService returns null, so callers always receive a
 * non-null manager.
 */
fun provideNotificationManager(context: Context): NotificationManager {
    return context.getSystemService(
        NotificationManager::class.java
    )!!
}
