/*
 * Registers a user with the backend through the BASE Retrofit client, with Koin holding it as a
 * single instance. registerUser packs uid, email and Firebase token into a
 * UserRegistrationRequest, sends it through the inherited UserRegistrationApi service, and runs
 * everything inside handleRequest so the result comes back as a NetworkResponse. Debug lines are
 * logged before and after the call.
 */
package com.solrara.gm.data.network.service.auth

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse
import com.orhanobut.logger.Logger
import org.koin.core.annotation.Single

/**
 * User Registration Service Implementation
 */
@Single
class UserRegistrationServiceImpl : 
    BaseServiceImpl<UserRegistrationApi>(UserRegistrationApi::class.java, RetrofitClient.BASE),
    UserRegistrationService {

    override suspend fun registerUser(
        uid: String,
        email: String,
        firebaseToken: String
    ): NetworkResponse<BodyWrapper<UserRegistrationResponse>> {
        return handleRequest {
            // Debug: Log the request details
            Logger.d("=== USER REGISTRATION DEBUG ===")
            Logger.d("UID: $uid")
            Logger.d("Email: $email")
            // take(10) logs at most ten characters, so a shorter token appears whole.
            Logger.d("Firebase Token (first 10 chars): ${firebaseToken.take(10)}...")
            Logger.d("===============================")
            
            val request = UserRegistrationRequest(
                uid,
                email,
                firebaseToken
            )
            
            val response = service.registerUser(request)
            Logger.d("=== REGISTRATION RESPONSE ===")
            Logger.d("Response: $response")
            Logger.d("=============================")
            // As the lambda's last expression, this body is what handleRequest wraps.
            response
        }
    }
}
