/*
 * Holds a bill fetch result. Status is always present, while message and data may be null.
 */
package com.ri.rechargeportal.domain.operators.model.fetchBill

data class FetchBillData(
    val status: String,
    val message: String?,
    val data: Data?
)
