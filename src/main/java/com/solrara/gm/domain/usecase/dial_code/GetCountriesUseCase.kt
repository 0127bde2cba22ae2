/*
 * Declares a keyword search over countries, returning the matches wrapped in a Result.
 */
package com.solrara.gm.domain.usecase.dial_code

import com.solrara.gm.domain.util.Country

interface GetCountriesUseCase {
    suspend operator fun invoke(keyword: String): Result<List<Country>>
}
