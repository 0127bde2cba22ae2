/*
 * Navigation options that only set single-top launching, so an existing top instance is reused.
 */
package com.solrara.gm

import androidx.navigation.NavOptionsBuilder

private object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
