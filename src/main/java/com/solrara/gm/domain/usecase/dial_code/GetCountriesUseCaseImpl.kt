/*
 * Searches the provider's countries by name and returns the matches in a Result.
 */
package com.solrara.gm.domain.usecase.dial_code

import com.solrara.gm.domain.util.CountriesProvider
import com.solrara.gm.domain.util.Country
import org.koin.core.annotation.Single

@Single
class GetCountriesUseCaseImpl(
    private val countriesProvider: CountriesProvider,
) : GetCountriesUseCase {

    /**
     * An exception from the provider becomes a failed Result instead of being thrown.
     */
    override suspend fun invoke(keyword: String): Result<List<Country>> = runCatching {
        val countries = countriesProvider.getCountries()
        // Substring match ignoring case, so "ger" keeps both "Germany" and "Algeria".
        countries.filter { it.name.contains(keyword, ignoreCase = true) }
    }
}
