/*
 * Sealed set of outcomes: navigate to a route, or an error with an optional message.
 */
package com.solrara.gm.domain.common

sealed class Action {
    data class Navigate(val route: String) : Action()
    data class Error(val message: String? = null) : Action()
}
