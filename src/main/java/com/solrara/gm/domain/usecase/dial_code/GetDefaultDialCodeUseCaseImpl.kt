/*
 * Picks a default dial code by matching the ISO code from CountryDetector against the provider's
 * country list and returning that country's dial code, or "+1" when none matches.
 */
package com.solrara.gm.domain.usecase.dial_code

import com.solrara.gm.domain.util.CountriesProvider
import com.solrara.gm.domain.util.CountryDetector
import org.koin.core.annotation.Single

@Single
class GetDefaultDialCodeUseCaseImpl(
    private val countryDetector: CountryDetector,
    private val countriesProvider: CountriesProvider,
) : GetDefaultDialCodeUseCase {

    /**
     * Errors from the detector or the provider become a failed Result; they do not fall back to
     * "+1".
     */
    override suspend fun invoke() = runCatching {
        determineCountryCode()
    }

    // Falls back to the default dial code when the detected country is not in the list
    private suspend fun determineCountryCode(): String {
        val isoCode = countryDetector.detectCountryIso()
        val countries = countriesProvider.getCountries()
        // Compared ignoring case, so a detected "us" still matches "US" in the list.
        val country = countries.find { it.isoCode.equals(isoCode, ignoreCase = true) }
        return country?.dialCode ?: getDefaultCountryCode()
    }

    private fun getDefaultCountryCode(): String = "+1"
}
