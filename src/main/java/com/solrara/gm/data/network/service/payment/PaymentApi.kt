/*
 * Retrofit declarations for three Stripe POST endpoints, with Moshi mapping each JSON response
 * onto a model in this package.
 */
package com.solrara.gm.data.network.service.payment

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentApi {

    /**
     * Form-encoded, so bracketed names such as metadata[items] reach the server as nested form
     * fields. Every argument is a string, so amounts and fees must already be formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/payment_intents")
    suspend fun createPaymentIntent(
        @Field("amount") amount: String,
        @Field("currency") currency: String,
        @Field("transfer_data[destination]") destination: String,
        @Field("application_fee_amount") fee: String,
        @Field("customer") customerId: String,
        @Field("metadata[vendorID]") vendorId: String,
        @Field("metadata[userID]") userId: String,
        @Field("metadata[userName]") username: String,
        @Field("metadata[userEmail]") userEmail: String,
        @Field("metadata[items]") items: String,
        @Field("metadata[userPhoneNumber]") userPhoneNumber: String
    ): PaymentIntent

    /**
     * Sends no form body, and only the id of the new customer is parsed from the response.
     */
    @POST("v1/customers")
    suspend fun createCustomer(): Customer

    @FormUrlEncoded
    @POST("v1/ephemeral_keys")
    suspend fun createEphemeralKey(
        @Header("Stripe-Version") stripeVersion: String,
        @Field("customer") customer: String
    ): EphemeralKey
}
