/*
 * Shares one Moshi instance with Kotlin reflection support; the reified helpers choose the adapter
 * from T. A null parse result makes the cast to a non-null T throw.
 */
package com.solrara.gm.domain.ext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

fun <T> adapter(`class`: Class<T>): JsonAdapter<T> = moshi.adapter(`class`)
inline fun <reified T> String.fromJson(): T = adapter(T::class.java).fromJson(this) as T
inline fun <reified T> T.toJson(): String = adapter(T::class.java).toJson(this)
