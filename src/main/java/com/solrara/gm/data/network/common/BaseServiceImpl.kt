package com.solrara.gm.data.network.common

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.RetrofitServiceGenerator
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

open class BaseServiceImpl<T>(
    serviceType: Class<T>, client: RetrofitClient = RetrofitClient.BASE
) {

    /**
     * Built once per instance, at construction, from the given interface and client.
     */
    val service: T = RetrofitServiceGenerator.create(serviceType, client)

    /**
     * Throws only the caller's cancellation: a value from requestBlock becomes Success and any
     * other Throwable becomes an Error case.
     */
    protected suspend fun <S : Any> handleRequest(
        requestBlock: suspend () -> S
    ): NetworkResponse<S> {
        return try {
            val responseData = requestBlock() // Execute the request block
            NetworkResponse.Success(responseData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleNetworkResponseError(e) // Handle any errors
        }
    }

    /**
     * HTTP status failures map to Api, I/O failures to Network, anything else to Unknown.
     */
    private fun <S : Any> handleNetworkResponseError(error: Throwable): NetworkResponse<S> = when (error) {
        is HttpException -> NetworkResponse.Error.Api(error.code(), error.message())
        is IOException -> NetworkResponse.Error.Network(error)
        else -> NetworkResponse.Error.Unknown(error)
    }
}
