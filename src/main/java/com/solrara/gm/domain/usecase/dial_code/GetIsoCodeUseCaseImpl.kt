/*
 * Returns the ISO code of the first country whose dial code equals the given one, wrapped in a
 * Result.
 */
package com.solrara.gm.domain.usecase.dial_code

import com.solrara.gm.domain.util.CountriesProvider
import org.koin.core.annotation.Single

@Single
class GetIsoCodeUseCaseImpl(
    private val contactProvider: CountriesProvider,
) : GetIsoCodeUseCase {
    override suspend fun invoke(dialCode: String) = runCatching {
        val countries = contactProvider.getCountries()
        // first throws when nothing matches, which runCatching turns into a failure; the match is
        // exact, so "1" does not find "+1".
        val country = countries.first { it.dialCode == dialCode }
        return@runCatching country.isoCode
    }
}
