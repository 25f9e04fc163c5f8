/*
 * Handles the transaction-status response that arrives through PayUAsyncTaskResponse by parsing
 * its JSON into a CheckTxnStatusModel and updating the shared OtpAssistSession state. A zero
 * status reports an error. A pending result may flag the view model for further polling. Success
 * or any other status goes to the view model and then to the merchant callback. The session timer
 * acts as a once-only guard: whichever branch finds it set cancels it, clears it and fires the
 * final callback, so a later response finds it null and only updates the view model.
 */
package com.payu.otpassist.apis

import com.payu.otpassist.OtpAssistConfig
import com.payu.otpassist.models.CheckTxnStatusModel
import com.payu.otpassist.network.PayUAsyncTaskResponse
import okhttp3.Headers
import org.json.JSONObject

class ApiResponseHandler : PayUAsyncTaskResponse {
    val callback = OtpAssistSession.listener

    override fun onPayUAsyncTaskResponse(
        requestType: String,
        response: String,
        headers: Headers?,
        statusCode: Int
    ) {
        OtpAssistSession.viewModel?.log("api","Response: $response")
        // A status code of 0 or 504 is ignored entirely, so no callback fires and the timer keeps
        // running.
        if(statusCode != 0 && statusCode != 504) {
            var jsonResponse=JSONObject(response)

            var checkTxnStatusModel = CheckTxnStatusModel()
            checkTxnStatusModel.status = jsonResponse.optInt("status")
            checkTxnStatusModel.message = jsonResponse.optString("message")
            // Only the first element of the result array is kept, as its JSON text, and an absent
            // or empty array gives null, which no branch below handles.
            checkTxnStatusModel.result = jsonResponse.optJSONArray("result")?.opt(0)?.toString()
            if(checkTxnStatusModel.status == 0){
                if(OtpAssistSession.timer != null) {
                    OtpAssistSession.timer?.cancel()
                    OtpAssistSession.timer = null
                    OtpAssistConfig.callback?.onError(checkTxnStatusModel.status.toString(), checkTxnStatusModel.message)
                }
            }
            else if(checkTxnStatusModel.result != null){
                var resultJson = JSONObject(checkTxnStatusModel.result)
                OtpAssistSession.viewModel?.loading?.value = false
                val txnStatus = resultJson.getString("status")

                // A pending status never touches the timer or the merchant callback, and
                // pendingStatus is raised only when polling is enabled.
                if(txnStatus == "pending"){
                    if(OtpAssistSession.viewModel?.pollingEnabled == true)
                        OtpAssistSession.viewModel?.pendingStatus?.value = true
                }
                else {
                    if(txnStatus == "success"){
                        // onResponse runs even when the timer is already null, so the view model
                        // always sees a final result.
                        OtpAssistSession.viewModel?.onResponse(checkTxnStatusModel.result?:"")
                        if(OtpAssistSession.timer != null) {
                            OtpAssistSession.timer?.cancel()
                            OtpAssistSession.timer = null
                            OtpAssistConfig.callback?.onPaymentSuccess(checkTxnStatusModel.result, checkTxnStatusModel.result)
                        }
                    }
                    else{
                        OtpAssistSession.viewModel?.onResponse(checkTxnStatusModel.result?:"")
                        if(OtpAssistSession.timer != null) {
                            OtpAssistSession.timer?.cancel()
                            OtpAssistSession.timer = null
                            OtpAssistConfig.callback?.onPaymentFailure(checkTxnStatusModel.result, checkTxnStatusModel.result)
                        }
                    }
                }
            }
        }
    }
}
