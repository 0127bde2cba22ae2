package com.solrara.gm.data.network.service.auth

/**
 * User Registration Response
 */
data class UserRegistrationResponse(
    val success: Boolean,
    val message: String? = null,
    val user_id: String? = null
)
