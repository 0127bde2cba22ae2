package com.solrara.gm

import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new Application for each test in one JVM; the Koin of the last one is
 * stopped before SolraraApp starts its own.
 */
class TestSolraraApp : SolraraApp() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
