/*
 * Outcome that repositories emit: data with a fetching flag, or the NetworkResponse.Error that
 * caused failure.
 */
package com.solrara.gm.data.repo.common

import com.solrara.gm.data.network.common.NetworkResponse

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T, val isFetching: Boolean = false) : Result<T>()
    data class Error(val error: NetworkResponse.Error) : Result<Nothing>()
}
