/*
 * The project's own com.payu code: OTP read from an SMS, OTP assist response parsing and card
 * expiry formatting.
 */
package com.payu

import android.content.Intent
import android.telephony.SmsMessage
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.payu.otpassist.OtpAssistCallback
import com.payu.otpassist.OtpAssistConfig
import com.payu.otpassist.apis.ApiResponseHandler
import com.payu.otpassist.apis.OtpAssistSession
import com.payu.otpassist.apis.OtpAssistViewModel
import com.payu.otpassist.utils.ResponseParser
import com.payu.otpparser.OtpCallback
import com.payu.otpparser.OtpCallbackHolder
import com.payu.otpparser.OtpHandler
import com.payu.otpparser.SmsRetrieverReceiver
import com.payu.ui.R
import com.payu.ui.view.CardInputWatcher
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.activities.CheckoutViewModel
import com.payu.ui.view.activities.CvvTextWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android classes, so activities, EditTexts and SMS parsing run inside a
 * plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class PayUPiecesTest {
    /** An SMS-DELIVER PDU from 5555123456 with a GSM 7-bit body. */
    private fun deliverPdu(body: String): ByteArray {
        // Fixed header written as hex pairs; the last line turns it into bytes and places it ahead
        // of the body's length and packed characters.
        val head = "00" + "04" + "0A81" + "5555214365" + "0000" + "62111221000000"
        // Each character's code is taken as a 7-bit value and packed low bit first: two characters
        // give 14 bits, so one full byte is written and 6 bits wait for the next character or the
        // final byte.
        val packed = mutableListOf<Byte>()
        var acc = 0; var bits = 0
        for (c in body) {
            acc = acc or (c.code shl bits); bits += 7
            // Writes every complete byte as soon as 8 or more bits are waiting, keeping the rest
            // in acc.
            while (bits >= 8) { packed += (acc and 0xff).toByte(); acc = acc shr 8; bits -= 8 }
        }
        // Left-over bits become a last byte, so an 8-character body takes 7 bytes and a
        // 2-character body takes 2.
        if (bits > 0) packed += acc.toByte()
        // The length byte counts characters, not packed bytes, as GSM 7-bit user data expects.
        return head.chunked(2).map { it.toInt(16).toByte() }.toByteArray() + body.length.toByte() + packed
    }

    @Test
    fun smsReceiverPassesTheFirstSixToEightDigitNumberAsTheOtp() {
        val received = mutableListOf<String>()
        // The receiver reports through the shared OtpCallbackHolder, so the collecting callback
        // must be in place before the SMS arrives.
        OtpCallbackHolder.otpCallback = object : OtpCallback {
            override fun onOtpReceived(otp: String) { received += otp }
            override fun onUserDenied() {}
        }
        val handler = OtpHandler(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // Shaped like the platform's SMS broadcast: the PDU array under "pdus" and the 3GPP format
        // under "format".
        val intent = Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(deliverPdu("Ref 42 A/c 12345678901 OTP 4815162 for pay")))
            .putExtra("format", SmsMessage.FORMAT_3GPP)
        SmsRetrieverReceiver(handler).onReceive(handler.activity, intent)
        // "42" has 2 digits and "12345678901" has 11, so the first number of six to eight digits
        // is the 7-digit "4815162".
        assertEquals(listOf("4815162"), received)
        // The handler must be cleaned up once the OTP has been delivered.
        assertTrue(handler.cleanedUp)
    }

    @Test
    fun paymentResponseKeepsBinDataOnlyWhenNotFailed() {
        // A pending payment with bin data, an OTP post target and a redirect address; each nested
        // object must reach its own field.
        val ok = ResponseParser.parsePaymentResponse("""{"metaData":{"referenceId":"R1","txnStatus":"pending","unmappedStatus":"pending"},
            "binData":{"issuingBank":"HDFC","category":"debitcard"},
            "result":{"otpPostUrl":"https://bank/otp","postToBank":{"MD":"m","PaReq":"p","TermUrl":"t"}},"redirectURL":"https://bank/r"}""")
        assertEquals("R1", ok.txnMetaData?.referenceId)
        assertEquals("HDFC", ok.binData?.issuingBank)
        assertEquals("p", ok.otpResult?.postToBank?.paReq)
        assertEquals("https://bank/r", ok.redirectInfo?.redirectUrl)
        // With unmappedStatus "failure" the bin data is dropped even though the JSON carries it,
        // while a "success" response keeps it.
        val failed = ResponseParser.parsePaymentResponse("""{"metaData":{"unmappedStatus":"failure"},"binData":{"issuingBank":"HDFC"}}""")
        assertNull(failed.binData)
        assertNotNull(ResponseParser.parsePaymentResponse("""{"metaData":{"unmappedStatus":"success"}}""").binData)
    }

    @Test
    fun expiryFieldGetsASlashAfterAValidMonthAndDropsAnInvalidOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val expiry = EditText(activity).apply { id = R.id.etExpiry }
        expiry.addTextChangedListener(CardInputWatcher(expiry, 4, ' ', null))
        "123".forEach { expiry.append(it.toString()) }
        assertEquals("12/3", expiry.text.toString())
        expiry.setText("")
        "1".forEach { expiry.append(it.toString()) }
        // "1" followed by "3" makes month 13, which is not valid, so the watcher empties the
        // field.
        expiry.append("3")
        assertEquals("", expiry.text.toString())
    }

    @Test
    fun cardNumberIsGroupedAsAmexOrInFoursAndCvvIsValidOnlyAtItsLength() {
        // A CheckoutActivity is needed because CvvTextWatcher takes the activity and writes to its
        // view model.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val card = EditText(activity).apply { id = R.id.et_add_card }
        card.addTextChangedListener(CardInputWatcher(card, 5, ' ', null))
        card.setText("378282246310005")
        // A 15-digit number starting with 37 is grouped 4-6-5; the 16-digit number below is
        // grouped in fours.
        assertEquals("3782 822463 10005", card.text.toString())
        card.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", card.text.toString())
        // A fresh view model, so isCvvValid reflects only the changes made below.
        activity.viewModel = CheckoutViewModel()
        val cvv = EditText(activity)
        cvv.addTextChangedListener(CvvTextWatcher(activity, 3))
        cvv.setText("12")
        // With an expected length of 3, two digits are invalid and three are valid.
        assertEquals(false, activity.viewModel?.isCvvValid?.value)
        cvv.setText("123")
        assertEquals(true, activity.viewModel?.isCvvValid?.value)
    }

    @Test
    fun statusResponsesPollWhilePendingAndEndTheSessionOnce() {
        val calls = mutableListOf<String>()
        // The handler ends a payment through the shared OtpAssistConfig callback, so each outcome
        // is recorded here in order.
        OtpAssistConfig.callback = object : OtpAssistCallback {
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) { calls += "success" }
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) { calls += "failure" }
            override fun onError(errorCode: String?, errorMessage: String?) { calls += "error $errorMessage" }
        }
        // The handler reads the view model and timer through OtpAssistSession, so both are set
        // before any response arrives.
        val model = OtpAssistViewModel(pollingEnabled = true).also { OtpAssistSession.viewModel = it }
        OtpAssistSession.timer = java.util.Timer()
        val handler = ApiResponseHandler()
        handler.onPayUAsyncTaskResponse("status", """{"status":1,"result":[{"status":"pending"}]}""", null, 200)
        // A pending status keeps polling and marks the view model as pending.
        assertEquals(true, model.pendingStatus.value)
        // An empty result list and a missing result both pass without calling the callback.
        handler.onPayUAsyncTaskResponse("status", """{"status":1,"result":[]}""", null, 200)
        handler.onPayUAsyncTaskResponse("status", """{"status":1}""", null, 200)
        handler.onPayUAsyncTaskResponse("status", """{"status":1,"result":[{"status":"success","id":"T1"}]}""", null, 200)
        handler.onPayUAsyncTaskResponse("status", """{"status":1,"result":[{"status":"failure"}]}""", null, 200)
        // The failure after the success does not reach the callback again; it only updates the
        // view model's response.
        assertEquals(listOf("success"), calls)
        assertTrue(model.response.value!!.contains("failure"))
        // A new timer, so the error below has a running timer to stop.
        OtpAssistSession.timer = java.util.Timer()
        handler.onPayUAsyncTaskResponse("status", """{"status":0,"message":"Invalid hash"}""", null, 200)
        assertEquals(listOf("success", "error Invalid hash"), calls)
        // A response with status 0 reports the server's message through onError and clears the
        // session's timer.
        assertNull(OtpAssistSession.timer)
    }
}
