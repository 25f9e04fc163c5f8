/*
 * Turns raw JSON strings from the payment, resend-OTP and submit-OTP calls into the SDK's model
 * objects, and builds query strings from maps. Each parse function creates a fresh JSONObject, so
 * malformed input raises JSONException to the caller. Missing optional keys fall back to the
 * org.json opt defaults of empty string, 0, false or null. Payment parsing fills separate sections
 * for transaction metadata, card BIN data, OTP result with bank post data, and redirect info, each
 * present only when its key exists. The OTP parsers turn an "in progress" submit status into
 * "failed" and keep attempt counts as a status plus a count.
 */
package com.payu.otpassist.utils

import com.payu.otpassist.models.BinData
import com.payu.otpassist.models.OtpAttemptInfo
import com.payu.otpassist.models.OtpResendResponse
import com.payu.otpassist.models.OtpResendResult
import com.payu.otpassist.models.OtpResult
import com.payu.otpassist.models.OtpSubmitResponse
import com.payu.otpassist.models.OtpSubmitResult
import com.payu.otpassist.models.PaymentResponse
import com.payu.otpassist.models.PostToBankData
import com.payu.otpassist.models.RedirectInfo
import com.payu.otpassist.models.SubmitOtpAttempts
import com.payu.otpassist.models.TxnMetaData
import org.json.JSONException
import org.json.JSONObject

object ResponseParser {

    /**
     * Sections are read in this order because the BIN data step depends on unmappedStatus, which
     * is parsed from metaData first.
     */
    @Throws(JSONException::class)
    fun parsePaymentResponse(response: String): PaymentResponse {
        val responseModel = PaymentResponse()
        var jsonObject = JSONObject(response)
        if (jsonObject.has("metaData")) {
            var metaData = jsonObject.optJSONObject("metaData")
            var txnMetaData = TxnMetaData()
            // referenceId and txnStatus come from optString, so a missing key gives an empty
            // string; they are null only when metaData is not a JSON object.
            metaData?.let {
                txnMetaData.referenceId = metaData.optString("referenceId")
            } ?: kotlin.run {
                txnMetaData.referenceId = null
            }
            metaData?.let {
                txnMetaData.txnStatus = metaData.optString("txnStatus")
            } ?: kotlin.run {
                txnMetaData.txnStatus = null
            }

            txnMetaData.unmappedStatus = metaData?.optString("unmappedStatus")

            responseModel.txnMetaData = txnMetaData
        }

        // BIN data is skipped when unmappedStatus is exactly "failure". When metaData is absent,
        // unmappedStatus is null and passes this check.
        if(responseModel.txnMetaData?.unmappedStatus != "failure") {
            if (jsonObject.has("binData")) {
                val binData = BinData()
                var binJsonObject = jsonObject.optJSONObject("binData")

                // When binData exists but is not a JSON object, this block is skipped and the
                // response keeps no BinData.
                binJsonObject?.let {
                    binData.pureS2SSupported = binJsonObject.optBoolean("pureS2SSupported")
                    binData.issuingBank = binJsonObject.optString("issuingBank")
                    binData.category = binJsonObject.optString("category")
                    binJsonObject.optString("cardType")
                    binJsonObject.optBoolean("isDomestic")
                    responseModel.binData = binData
                }
            }
            else if (responseModel.txnMetaData?.unmappedStatus == "pending" || responseModel.txnMetaData?.unmappedStatus != "failed") {
                responseModel.binData = BinData()
            }
        }

        if (jsonObject.has(("result"))) {
            var resultModel = jsonObject.optJSONObject("result")
            var otpResult = OtpResult()

            // An OtpResult is attached only when result is a JSON object, and its URLs and
            // template default to empty strings.
            resultModel?.let {
                var otpPostUrl = resultModel.optString("otpPostUrl")
                otpResult.otpPostUrl = otpPostUrl

                var issuerUrl = resultModel.optString("issuerUrl")
                otpResult.issuerUrl = issuerUrl

                var acsTemplate = resultModel.optString("acsTemplate")
                otpResult.acsTemplate = acsTemplate

                // If postToBank holds a value that is not an object, its three fields become null
                // but the PostToBankData is still attached.
                if (resultModel.has("postToBank")) {
                    val postToBankModel = resultModel.optJSONObject("postToBank")
                    var pTBModel = PostToBankData()
                    pTBModel.md = postToBankModel?.optString("MD")
                    pTBModel.paReq = postToBankModel?.optString("PaReq")
                    pTBModel.termUrl = postToBankModel?.optString("TermUrl")
                    otpResult.postToBank = pTBModel
                }
                responseModel.otpResult = otpResult
            }
        }

        // Once the key exists the URL is read with getString, while redirectType defaults to an
        // empty string when absent.
        if (jsonObject.has("redirectURL")) {
            val redirectURL: String = jsonObject.getString("redirectURL")
            val redirectType = jsonObject.optString("redirectType")
            responseModel.redirectInfo = RedirectInfo(redirectURL, redirectType)
        }
        return responseModel
    }

    @Throws(JSONException::class)
    fun parseResendOtpResponse(response: String): OtpResendResponse {
        val json = JSONObject(response)
        val metaDataObject: OtpResendResult? =
            if (json.has("metaData")) {
                val metaData = json.optJSONObject("metaData")
                val resendOtp = metaData?.optJSONObject("resendOtp")
                val submitOtp = metaData?.optJSONObject("submitOtp")
                // Attempt info prefers resendOtp.attemptsLeft and falls back to
                // submitOtp.retryAttemptCount, with neither giving null. For
                // {"submitOtp":{"status":"in progress","retryAttemptCount":2}} the result is
                // OtpAttemptInfo("failed", 2).
                val otpAttemptInfo = if (resendOtp != null && resendOtp.has("attemptsLeft")) {
                    val status = resendOtp.optString("status")
                    val attemptsLeft = resendOtp.optInt("attemptsLeft")
                    OtpAttemptInfo(status, attemptsLeft)
                } else if (submitOtp != null && submitOtp.has("retryAttemptCount")) {
                    var status = submitOtp.optString("status")
                    status = if (status == "in progress") "failed" else status
                    val retryAttemptCount = submitOtp.optInt("retryAttemptCount")
                    OtpAttemptInfo(status, retryAttemptCount)
                } else {
                    null
                }
                // These strings come from optString, so they are empty when their keys are missing
                // and null only when metaData is not an object. Without a metaData key the whole
                // response wraps null.
                OtpResendResult(
                    metaData?.optString("message"),
                    metaData?.optString("referenceId"),
                    metaData?.optString("statusCode"),
                    otpAttemptInfo,
                    metaData?.optString("txnid"),
                    metaData?.optString("unmappedStatus")
                )
            } else {
                null
            }
        return OtpResendResponse(metaDataObject)
    }

    @Throws(JSONException::class)
    fun parseSubmitOtpResponse(response: String): OtpSubmitResponse {
        val json = JSONObject(response)
        val metaDataObject: OtpSubmitResult? =
            if (json.has("metaData")) {
                val metaData = json.optJSONObject("metaData")
                val submitOtpObject = if (metaData != null && metaData.has("submitOtp")) {
                    // getJSONObject is used here, so a submitOtp value that is not an object
                    // throws JSONException out of the parser.
                    val submitOtp: JSONObject = metaData.getJSONObject("submitOtp")
                    if (submitOtp.has("retryAttemptCount")) {
                        var status = submitOtp.optString("status")
                        status = if (status == "in progress") "failed" else status
                        val retryAttemptCount = submitOtp.optInt("retryAttemptCount")
                        SubmitOtpAttempts(status, retryAttemptCount)
                    } else {
                        // Without retryAttemptCount the status is kept as sent, and attemptsLeft
                        // defaults to 0 when missing.
                        val submitOTP = metaData.optJSONObject("submitOtp")
                        if (submitOTP != null)
                            SubmitOtpAttempts(submitOTP.optString("status"), submitOTP.optInt("attemptsLeft"))
                        else
                            SubmitOtpAttempts(null, null)
                    }
                } else {
                    null
                }
                OtpSubmitResult(
                    metaData?.optString("message"),
                    metaData?.optString("referenceId"),
                    metaData?.optString("statusCode"),
                    submitOtpObject,
                    metaData?.optString("txnid"),
                    metaData?.optString("unmappedStatus")
                )
            } else {
                null
            }
        return OtpSubmitResponse(metaDataObject)

    }

    /**
     * Joins entries as key=value pairs separated by "&" in the HashMap's iteration order, with no
     * URL encoding, then cuts the string at the last "&". For {"a":"1"} the result is "a=1", and
     * an empty map gives an empty string.
     */
    fun toQueryString(paramsMap: HashMap<String, String>): String {
        var query: StringBuilder = StringBuilder()
        if (paramsMap.isNotEmpty()) {
            paramsMap.keys.forEach {
                query.append(it)
                query.append("=")
                query.append(paramsMap[it])
                query.append("&")
            }
            return query.toString().substring(0, query.lastIndexOf("&"))
        } else return ""
    }
}
