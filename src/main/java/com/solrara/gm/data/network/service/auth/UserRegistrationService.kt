package com.solrara.gm.data.network.service.auth

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse

/**
 * User Registration Service Interface
 */
interface UserRegistrationService {
    /**
     * Register a new user with Firebase authentication
     */
    suspend fun registerUser(
        uid: String,
        email: String,
        firebaseToken: String
    ): NetworkResponse<BodyWrapper<UserRegistrationResponse>>
}
