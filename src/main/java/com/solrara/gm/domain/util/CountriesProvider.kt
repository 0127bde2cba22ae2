/*
 * Reads the bundled raw countries JSON resource and parses it with the shared Moshi instance into
 * a list of Country entries, suspending while the resource is read.
 */
package com.solrara.gm.domain.util

import android.content.Context
import com.solrara.gm.R
import com.solrara.gm.domain.ext.moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountriesProvider(private val context: Context) {

    suspend fun getCountries(): List<Country> {
        val json =
            withContext(Dispatchers.IO) {
                // Only the file read runs on the IO dispatcher; parsing below runs back on the
                // caller's context.
                context.resources.openRawResource(R.raw.countries).bufferedReader().use { it.readText() }
            }
        val type = Types.newParameterizedType(List::class.java, Country::class.java)
        val parser = moshi.adapter<List<Country>>(type)
        // A null parse result becomes an empty list.
        return parser.fromJson(json)?.let { ArrayList(it) } ?: emptyList()
    }
}
