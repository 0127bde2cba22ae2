package com.solrara.gm

import android.app.Application
import com.google.firebase.FirebaseApp
import com.solrara.gm.data.di.koinModules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application the manifest names: starts Koin with every module and holds the app-wide scope.
 */
open class SolraraApp : Application() {

    companion object {
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    override fun onCreate() {
        super.onCreate()
        // Its settings (google_app_id and the others) ship in res/values as placeholders.
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@SolraraApp)
            modules(koinModules)
        }
    }
}
