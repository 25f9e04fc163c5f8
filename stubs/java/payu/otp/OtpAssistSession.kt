/*
 * Stand-in for PayU OTP Assist's session state: the listener, the screen's view model and the
 * status-polling timer that ApiResponseHandler reads and clears.
 */
package com.payu.otpassist.apis

import androidx.lifecycle.MutableLiveData
import com.payu.otpassist.OtpAssistCallback
import java.util.Timer

class OtpAssistViewModel(var pollingEnabled: Boolean = false) {
    val loading = MutableLiveData<Boolean>()
    val pendingStatus = MutableLiveData<Boolean>()
    val response = MutableLiveData<String>()
    val logs = mutableListOf<String>()

    fun log(tag: String, message: String) { logs.add("$tag: $message") }
    fun onResponse(result: String) { response.value = result }
}

object OtpAssistSession {
    @JvmStatic var listener: OtpAssistCallback? = null
    @JvmStatic var viewModel: OtpAssistViewModel? = null
    @JvmStatic var timer: Timer? = null
}
