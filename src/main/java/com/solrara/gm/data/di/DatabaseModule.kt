/*
 * Registers one in-memory Room database with Koin and exposes four of its DAOs as singletons. Each
 * DAO provider resolves the database through get(), so all DAOs share that one instance, and its
 * data does not outlive the process.
 */
package com.solrara.gm.data.di

import android.content.Context
import androidx.room.Room
import com.solrara.gm.data.database.SolraraDatabase
import com.solrara.gm.data.database.dao.NotificationDao
import com.solrara.gm.data.database.dao.OrderDao
import com.solrara.gm.data.database.dao.ProductDao
import com.solrara.gm.data.database.dao.VendorDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val databaseModule: Module = module {
    single { provideDatabase(androidContext()) }
    single { provideOrderDao(get()) }
    single { provideVendorDao(get()) }
    single { provideProductDao(get()) }
    single { provideNotificationDao(get()) }
}

/**
 * fallbackToDestructiveMigration makes Room drop and recreate tables instead of throwing when a
 * required migration is missing.
 */
fun provideDatabase(context: Context): SolraraDatabase = Room.inMemoryDatabaseBuilder(
    context = context,
    klass = SolraraDatabase::class.java,
).fallbackToDestructiveMigration().build()

fun provideOrderDao(database: SolraraDatabase): OrderDao = database.orderDao()

fun provideVendorDao(database: SolraraDatabase): VendorDao = database.vendorDao()

fun provideProductDao(database: SolraraDatabase): ProductDao = database.productDao()

fun provideNotificationDao(database: SolraraDatabase): NotificationDao =
    database.notificationDao()
