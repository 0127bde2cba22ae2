package com.solrara.gm.domain.util

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/**
 * A country detector returning a value from either the SIM or the current phone network.
 */
class CountryDetector(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun detectCountryIso(): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val iso1 = manager.simCountryIso
        val iso2 = manager.networkCountryIso

        // SIM country is preferred over network country; empty strings count as unknown, giving
        // null when neither is set.
        return if (iso1.length > 0) iso1 else if (iso2.length > 0) iso2 else null
    }
}
