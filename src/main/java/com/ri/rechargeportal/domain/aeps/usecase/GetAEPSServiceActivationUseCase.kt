/*
 * Activates the AEPS service through the account repository.
 */
package com.ri.rechargeportal.domain.aeps.usecase

import com.ri.rechargeportal.domain.reports.repository.AccountRepository

/**
 * Goes through the account repository. All five values, the location included, are nullable and
 * passed on as they are.
 */
class GetAEPSServiceActivationUseCase(private val repository: AccountRepository) {
    suspend fun aepsServiceActivate(
        aepsType: String?, fingerDeviceModel: String?, fingerDeviceNumber: String?, latitude: String?, longitude: String?
    ) = repository.aepsServiceActivate(aepsType, fingerDeviceModel, fingerDeviceNumber, latitude, longitude)
}
