/*
 * Builds eagerly started StateFlows from other StateFlows, either by mapping one or by combining
 * two. Variants without initialValue compute the starting value from the sources' current values,
 * so transform runs once on the calling thread before collection begins.
 */
package com.solrara.gm.domain.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

inline fun <T, K> StateFlow<T>.mapState(
    scope: CoroutineScope,
    crossinline transform: (T) -> K
): StateFlow<K> {
    return mapLatest { value ->
        transform.invoke(value)
    }.stateIn(scope, SharingStarted.Eagerly, transform.invoke(value))
}

inline fun <T, K> StateFlow<T>.mapState(
    scope: CoroutineScope,
    initialValue: K,
    crossinline transform: suspend (T) -> K
): StateFlow<K> {
    // Transform may suspend, so no starting value can be computed here; initialValue is shown
    // until the first result, and mapLatest cancels a running transform when a newer value
    // arrives.
    return mapLatest { value ->
        transform.invoke(value)
    }.stateIn(scope, SharingStarted.Eagerly, initialValue)
}

inline fun <T1, T2, R> combine(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    scope: CoroutineScope,
    crossinline transform: (a: T1, b: T2) -> R
): StateFlow<R> {
    return flow1.combine(flow2) { a: T1, b: T2 ->
        transform.invoke(a, b)
    }.stateIn(scope, SharingStarted.Eagerly, transform.invoke(flow1.value, flow2.value))
}

inline fun <T1, T2, R> combine(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    initialValue: R,
    scope: CoroutineScope,
    crossinline transform: (a: T1, b: T2) -> R
): StateFlow<R> {
    return flow1.combine(flow2) { a: T1, b: T2 ->
        transform.invoke(a, b)
    }.stateIn(scope, SharingStarted.Eagerly, initialValue)
}
