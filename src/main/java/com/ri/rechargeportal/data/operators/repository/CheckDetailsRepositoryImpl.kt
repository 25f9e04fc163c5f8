/*
 * Looks up DTH details for the stored user through the dashboard service, on the IO dispatcher.
 */
package com.ri.rechargeportal.data.operators.repository

import com.ri.rechargeportal.data.services.dashboard.DashBoardApiService
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.domain.operators.model.checkDetails.CheckDetails
import com.ri.rechargeportal.domain.operators.repository.checkDetails.CheckDetailsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckDetailsRepositoryImpl(
    private val apiService: DashBoardApiService,
    private val preferenceHelper: PreferenceHelper
) : CheckDetailsRepository {
    override suspend fun getDTHDetails(mobile: String, operatorz: String): CheckDetails? = withContext(Dispatchers.IO) {
        apiService.getDTHDetails(preferenceHelper.getStoredUserId() ?: "", mobile, operatorz)
    }
}
