/*
 * Stand-in for PayU OTP Assist's models, with the fields its response parsers fill.
 */
package com.payu.otpassist.models

class CheckTxnStatusModel(var status: Int = 0, var message: String? = null, var result: String? = null)

class TxnMetaData(var referenceId: String? = null, var txnStatus: String? = null, var unmappedStatus: String? = null)

class BinData(var pureS2SSupported: Boolean = false, var issuingBank: String? = null, var category: String? = null)

class PostToBankData(var md: String? = null, var paReq: String? = null, var termUrl: String? = null)

class OtpResult(var otpPostUrl: String? = null, var issuerUrl: String? = null, var acsTemplate: String? = null, var postToBank: PostToBankData? = null)

class RedirectInfo(val redirectUrl: String, val redirectType: String?)

class PaymentResponse(var txnMetaData: TxnMetaData? = null, var binData: BinData? = null, var otpResult: OtpResult? = null, var redirectInfo: RedirectInfo? = null)

class OtpAttemptInfo(val status: String?, val attempts: Int)

class OtpResendResult(val message: String?, val referenceId: String?, val statusCode: String?, val otpAttemptInfo: OtpAttemptInfo?, val txnid: String?, val unmappedStatus: String?)

class OtpResendResponse(val metaData: OtpResendResult?)

class SubmitOtpAttempts(val status: String?, val attempts: Int?)

class OtpSubmitResult(val message: String?, val referenceId: String?, val statusCode: String?, val submitOtp: SubmitOtpAttempts?, val txnid: String?, val unmappedStatus: String?)

class OtpSubmitResponse(val metaData: OtpSubmitResult?)
