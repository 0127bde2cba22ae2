/*
 * Declares a lookup of the dial code to offer by default.
 */
package com.solrara.gm.domain.usecase.dial_code

interface GetDefaultDialCodeUseCase {
    suspend operator fun invoke(): Result<String>
}
