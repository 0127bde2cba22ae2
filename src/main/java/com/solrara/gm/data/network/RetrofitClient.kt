package com.solrara.gm.data.network

import java.util.Properties

/**
 * The app's backend clients. Each base URL is a setting read from backend.properties, which ships
 * with the app.
 */
enum class RetrofitClient(private val key: String) {
    BASE("base"),
    ORDER("order"),
    NOTIFICATION("notification"),
    PAYMENT("payment");

    val baseUrl: String
        get() = settings.getProperty("$key.url")

    companion object {
        val settings: Properties by lazy {
            Properties().apply {
                RetrofitClient::class.java.getResourceAsStream("/backend.properties")!!.use { load(it) }
            }
        }
    }
}
