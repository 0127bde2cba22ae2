/*
 * A call's result is either Success with a body or an Error subtype; covariant T and
 * NetworkResponse<Nothing> let any Error fit every NetworkResponse<T>.
 */
package com.solrara.gm.data.network.common

import java.io.IOException

sealed class NetworkResponse<out T : Any> {

    data class Success<T: Any>(val body: T) : NetworkResponse<T>()

    sealed class Error : NetworkResponse<Nothing>() {

        data class Api(val code: Int, val message: String) : Error()
        data class Network(val error: IOException) : Error()
        data class Unknown(val error: Throwable) : Error()
        data class Auth(val message: String) : Error()

        data class Unsupported(val reason: String) : Error()

        /**
         * Exhaustive over the five Error subtypes; Network and Unknown return the exception's
         * message, which may be null.
         */
        fun getFormattedMessage(): String? = when (this) {
            is Api -> "$code: $message"
            is Auth -> message
            is Network -> error.message
            is Unknown -> error.message
            is Unsupported -> reason
        }
    }
}
