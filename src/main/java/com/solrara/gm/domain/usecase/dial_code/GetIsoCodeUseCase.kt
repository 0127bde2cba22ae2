/*
 * Declares a lookup from a dial code to its country's ISO code.
 */
package com.solrara.gm.domain.usecase.dial_code

interface GetIsoCodeUseCase {
    suspend operator fun invoke(dialCode: String): Result<String>
}
