/*
 * Retrofit service of the portal's dashboard endpoints. Every call carries the signed-in user id;
 * form posts send their fields url-encoded.
 */
package com.ri.rechargeportal.data.services.dashboard

import com.ri.rechargeportal.b2cModule.domain.model.CashbackTransactions
import com.ri.rechargeportal.data.addfund.model.PaymentGatewaySettingsResponse
import com.ri.rechargeportal.data.common.StatusResponse
import com.ri.rechargeportal.data.khatabook.model.CreditRepaymentResponse
import com.ri.rechargeportal.domain.accountLedger.model.AccountLedger
import com.ri.rechargeportal.domain.addfund.model.GenerateGatewayTransaction
import com.ri.rechargeportal.domain.addfund.model.PaymentStatus
import com.ri.rechargeportal.domain.aeps.model.AEPSServiceActivation
import com.ri.rechargeportal.domain.dmt.model.DMTTransactionDetails
import com.ri.rechargeportal.domain.khatabook.model.KhataBookUsers
import com.ri.rechargeportal.domain.profile.model.ProfileDetails
import com.ri.rechargeportal.domain.profile.model.States
import com.ri.rechargeportal.domain.recharge.model.Countries
import com.ri.rechargeportal.domain.recharge.model.RechargeTransactionDetails
import com.ri.rechargeportal.domain.reports.model.Balance
import com.ri.rechargeportal.domain.users.model.MyUsers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each suspend function makes one HTTP request and returns the body converted to its declared
 * type; a non-success HTTP status or a network failure is thrown from the call rather than
 * returned, so callers see it as an exception.
 */
interface DashBoardApiService {
    /**
     * Every field of a repayment is non-null, unlike the other khata book posts, and refNo is sent
     * by no other call.
     */
    @FormUrlEncoded
    @POST("api/khatabook/repayment")
    suspend fun creditRepayment(
        @Field("userId") userId: String,
        @Field("amount") amount: String,
        @Field("remark") remark: String,
        @Field("tPin") tPin: String,
        @Field("refNo") refNo: String,
        @Field("cmbUser") cmbUser: String
    ): CreditRepaymentResponse

    /**
     * Plain GET lookups such as this one carry only the user id as a query parameter.
     */
    @GET("api/khatabook/users")
    suspend fun getKhataBookUsers(@Query("userId") userId: String): KhataBookUsers

    /**
     * Nullable fields: Retrofit omits a field whose value is null instead of sending it empty, so
     * a null argument reaches the server as an absent key.
     */
    @FormUrlEncoded
    @POST("api/khatabook/give-credit")
    suspend fun giveCredit(
        @Field("userId") userId: String,
        @Field("balanceType") balanceType: String?,
        @Field("amount") amount: String?,
        @Field("upFrontMargin") upFrontMargin: String?,
        @Field("remark") remark: String?,
        @Field("tPin") tPin: String?,
        @Field("cmbUser") cmbUser: String?
    ): StatusResponse

    /**
     * Only the amount, PIN and chosen user accompany the user id; any of the three is dropped from
     * the form when null.
     */
    @FormUrlEncoded
    @POST("api/khatabook/change-limit")
    suspend fun changeCreditLimit(
        @Field("userId") userId: String,
        @Field("amount") amount: String?,
        @Field("tPin") tPin: String?,
        @Field("cmbUser") cmbUser: String?
    ): StatusResponse

    /**
     * This post sends the PIN under the key pin, where the other khata book posts use tPin.
     */
    @FormUrlEncoded
    @POST("api/khatabook/auto-credit")
    suspend fun saveAutoCredit(
        @Field("userId") userId: String,
        @Field("txtCreditAmount") txtCreditAmount: String?,
        @Field("cmbUser") cmbUser: String?,
        @Field("pin") pin: String?,
        @Field("cmbType") cmbType: String?,
        @Field("txtValue") txtValue: String?,
        @Field("txtUpfront") txtUpfront: String?
    ): StatusResponse

    @GET("api/users")
    suspend fun getMyUsers(@Query("userId") userId: String): MyUsers

    /**
     * All five fields are non-null, so each is always present in the form body.
     */
    @FormUrlEncoded
    @POST("api/users/add-fund")
    suspend fun addFundToUser(
        @Field("userId") userId: String,
        @Field("cmbUser") cmbUser: String,
        @Field("amount") amount: String,
        @Field("tPin") tPin: String,
        @Field("balanceType") balanceType: String
    ): StatusResponse

    @GET("api/addfund/gateway-settings")
    suspend fun getPaymentGatewaySettings(@Query("userId") userId: String): PaymentGatewaySettingsResponse

    /**
     * gatewayType and extraData may be null and are then dropped from the form; the other four
     * fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/addfund/generate")
    suspend fun generateGatewayTransaction(
        @Field("userId") userId: String,
        @Field("amount") amount: String,
        @Field("cmbBalanceType") cmbBalanceType: String,
        @Field("paymentMode") paymentMode: String,
        @Field("gatewayType") gatewayType: String?,
        @Field("extraData") extraData: String?
    ): GenerateGatewayTransaction

    /**
     * A null paymentId is dropped from the query string; AddFundRepositoryImpl throws when the
     * returned status is anything but Success.
     */
    @GET("api/addfund/status")
    suspend fun getPaymentStatus(@Query("userId") userId: String, @Query("paymentId") paymentId: String?): PaymentStatus

    /**
     * The repository's fingerDeviceModel and fingerDeviceNumber arrive here and are sent under the
     * shorter names deviceModel and deviceNumber.
     */
    @FormUrlEncoded
    @POST("api/aeps/activate")
    suspend fun aepsServiceActivation(
        @Field("userId") userId: String,
        @Field("aepsType") aepsType: String?,
        @Field("deviceModel") deviceModel: String?,
        @Field("deviceNumber") deviceNumber: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): AEPSServiceActivation

    /**
     * All four query parameters are non-null, so every ledger request carries the user, both dates
     * and the wallet type.
     */
    @GET("api/reports/ledger")
    suspend fun getAccountLedger(
        @Query("userId") userId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("walletType") walletType: String
    ): AccountLedger

    @GET("api/balance")
    suspend fun getBalance(@Query("userId") userId: String): Balance

    @GET("api/reports/cashback")
    suspend fun getCashbackTransactions(@Query("userId") userId: String): CashbackTransactions

    @GET("api/profile")
    suspend fun getProfileDetails(@Query("userId") userId: String): ProfileDetails

    /**
     * States and countries take no parameters, so these two requests carry no user id.
     */
    @GET("api/states")
    suspend fun getStates(): States

    /**
     * A null rechargeId is dropped from the query; the user id is always present.
     */
    @GET("api/recharge/details")
    suspend fun getRechargeTransactionDetails(@Query("userId") userId: String, @Query("rechargeId") rechargeId: String?): RechargeTransactionDetails

    @GET("api/countries")
    suspend fun getCountries(): Countries

    /**
     * Either nullable key is dropped from the query when null, leaving only the parameters that
     * have values.
     */
    @GET("api/dmt/details")
    suspend fun getDMTTransactionDetails(
        @Query("userId") userId: String,
        @Query("dmtId") dmtId: String?,
        @Query("typeKey") typeKey: String?
    ): DMTTransactionDetails
}
