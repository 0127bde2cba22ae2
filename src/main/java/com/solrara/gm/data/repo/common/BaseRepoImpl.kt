/*
 * Gives repository implementations one shared conversion from network responses to Result.
 */
package com.solrara.gm.data.repo.common

import com.solrara.gm.data.network.common.NetworkResponse

open class BaseRepoImpl() {
    /**
     * Success becomes Result.Success with isFetching left false; Error is wrapped unchanged, so
     * the failure details pass through.
     */
    protected fun <S : Any> handle(response: NetworkResponse<S>): Result<S> {
        return when (response) {
            is NetworkResponse.Success -> Result.Success(response.body)
            is NetworkResponse.Error -> Result.Error(response)
        }
    }
}
