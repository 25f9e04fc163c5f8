/*
 * The answer to an AEPS service activation: a status, a message and, on success, where to go next.
 */
package com.ri.rechargeportal.domain.aeps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AEPSServiceActivationData(val type: String?, val url: String?) : Parcelable

data class AEPSServiceActivation(val status: String?, val message: String?, val data: AEPSServiceActivationData?)
