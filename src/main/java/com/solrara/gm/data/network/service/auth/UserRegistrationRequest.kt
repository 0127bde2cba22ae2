/*
 * Request body that UserRegistrationApi.registerUser posts to the registration route.
 */
package com.solrara.gm.data.network.service.auth

data class UserRegistrationRequest(
    val uid: String,
    val email: String,
    val firebase_token: String
)
