package com.solrara.gm.data.network

import com.solrara.gm.domain.ext.moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services; every client shares one OkHttp client and the app's moshi.
 */
object RetrofitServiceGenerator {
    private val okHttpClient = OkHttpClient()

    fun <T> create(serviceType: Class<T>, client: RetrofitClient): T =
        Retrofit.Builder()
            .baseUrl(client.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(serviceType)
}
