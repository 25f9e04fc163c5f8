/*
 * A fetched bill's customer, amount and due date.
 */
package com.ri.rechargeportal.domain.operators.model.fetchBill

data class Data(val customerName: String?, val billAmount: String?, val dueDate: String?)
