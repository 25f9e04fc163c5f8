/*
 * Replacement for the portal's REST server, which can't be had here. It serves the endpoints that
 * AuthApiService and DashBoardApiService declare on localhost, keeps its accounts, khata book,
 * payments and reports in memory, and computes each answer from the request and that data. A
 * failure is answered as the app expects it: status "Failed" with its message. It also serves the
 * order's payment page and the AEPS page that it hands out. Payments it records stay unpaid
 * (Pending) since no real gateway ever confirms them.
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=com.ri.rechargeportal.stubserver.PortalServerKt
 */
package com.ri.rechargeportal.stubserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate

class PortalServer(port: Int = 0) {
    class Account(
        val id: String, val firmName: String, val personName: String, val email: String,
        val userType: String, var balance: Double, val parentId: String?,
        var outstanding: Double = 0.0, var creditLimit: Double = 0.0, var upfrontMargin: Double = 0.0,
        var eKycDone: Boolean = true, var quickKyc: Boolean = false, var utilityBalance: Double = 0.0
    )
    class Entry(val userId: String, val date: LocalDate, val description: String, val credit: Double, val debit: Double, val balance: Double, val wallet: String)
    class Order(val id: String, val userId: String, val amount: Double, val gateway: String, var status: String = "Pending")

    val accounts = linkedMapOf<String, Account>()
    val tPins = mutableMapOf<String, String>()
    val ledger = mutableListOf<Entry>()
    val orders = linkedMapOf<String, Order>()
    val autoCredits = mutableListOf<Map<String, String?>>()
    var supportContact = "919000012345"
    var gateways = listOf("PayU", "RazorPay", "PhonePePG", "PayTM", "Cashfree", "EaseBuzz", "ZWITCH", "RIPLAN")
    /**
     * Binds to the loopback address only; port 0 lets the system choose a free port, which url
     * then reports.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Moshi.Builder().build().adapter<Any>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Three fixed accounts and their T-PINs are seeded on every construction; all data lives in
     * memory and is lost when the server object goes away.
     */
    init {
        addAccount(Account("9876543210", "Sharma Telecom", "Ravi Sharma", "ravi@example.com", "Distributor", 5000.0, null), "1234")
        addAccount(Account("9123456780", "Gupta Mobile", "Anil Gupta", "anil@example.com", "Retailer", 200.0, "9876543210", 300.0, 1000.0, 2.0, eKycDone = false, quickKyc = true), "4321")
        addAccount(Account("9988776655", "Verma Store", "Sunil Verma", "sunil@example.com", "Retailer", 50.0, "9876543210", eKycDone = false), "1111")
        server.createContext("/") { ex ->
            val path = ex.requestURI.path.trim('/'); val p = params(ex)
            page(path, p)?.let { html ->
                val bytes = html.toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
                return@createContext
            }
            val reply = try {
                handle(path, p)
            } catch (e: RuntimeException) {
                fail(e.message ?: "Bad request")
            }
            // Every JSON reply goes out with HTTP status 200, including unknown paths and thrown
            // RuntimeExceptions; the outcome is given only by the body's status field.
            send(ex, 200, reply ?: fail("Not found"))
        }
    }

    fun addAccount(account: Account, tPin: String) {
        accounts[account.id] = account; tPins[account.id] = tPin
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /**
     * The query string and form body are merged into one map; a key given twice keeps its last
     * value, and pairs without '=' are dropped.
     */
    private fun params(ex: HttpExchange): Map<String, String> {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return (listOfNotNull(ex.requestURI.rawQuery, body.takeIf { it.isNotEmpty() }).joinToString("&"))
            .split('&').filter { '=' in it }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }

    private fun send(ex: HttpExchange, code: Int, body: Map<String, Any?>) {
        val bytes = json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(message: String, vararg data: Pair<String, Any?>) = mapOf("status" to "Success", "message" to message) + data
    private fun fail(message: String) = mapOf("status" to "Failed", "message" to message)
    private fun money(v: Double) = "%.2f".format(v)
    private fun amountOf(p: Map<String, String>, key: String = "amount") =
        p[key]?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw IllegalArgumentException("Invalid amount")

    private fun post(userId: String, description: String, credit: Double, debit: Double, wallet: String = "Recharge") {
        val a = accounts.getValue(userId)
        if (wallet == "Utility") a.utilityBalance += credit - debit else a.balance += credit - debit
        ledger += Entry(userId, LocalDate.now(), description, credit, debit, if (wallet == "Utility") a.utilityBalance else a.balance, wallet)
    }

    /** The pages the server hands out: a gateway order's payment page and the AEPS page. */
    @Synchronized
    fun page(path: String, p: Map<String, String>): String? = when {
        path.startsWith("pay/") -> orders[path.removePrefix("pay/")]?.let {
            "<html><body><h3>Order ${it.id}</h3><p>Amount: ₹${money(it.amount)}</p><p>Status: ${it.status} (unpaid)</p></body></html>"
        } ?: "<html><body><p>Unknown order</p></body></html>"
        path == "aeps" -> accounts[p["user"]]?.let {
            "<html><body><h3>AEPS ${p["type"]}</h3><p>${it.firmName} (${it.id})</p></body></html>"
        } ?: "<html><body><p>Unknown user</p></body></html>"
        else -> null
    }

    @Synchronized
    fun handle(path: String, p: Map<String, String>): Map<String, Any?>? {
        when (path) {
            "api/states" -> return ok("States", "states" to listOf("Delhi", "Gujarat", "Maharashtra", "Rajasthan").mapIndexed { i, n -> mapOf("id" to "${i + 1}", "name" to n) })
            "api/countries" -> return ok("Countries", "countries" to listOf(
                mapOf("name" to "India", "code" to "IN", "dialCode" to "+91", "flag" to ""),
                mapOf("name" to "Nepal", "code" to "NP", "dialCode" to "+977", "flag" to "")))
        }
        val userId = p["userId"] ?: p["userMobile"] ?: throw IllegalArgumentException("userId is required")
        val me = accounts[userId] ?: return fail("Invalid user")
        fun child(): Account = accounts[p["cmbUser"]]?.takeIf { it.parentId == me.id } ?: throw IllegalArgumentException("Unknown user")
        fun checkPin(pin: String?) = pin == tPins[me.id]
        return when (path) {
            "api/auth/default-settings" -> ok("Settings", "data" to mapOf("ShowUtilityBal" to if (me.userType == "Retailer") "No" else "Yes", "QKYCRef" to if (me.quickKyc) "Yes" else "No",
                "SupportContact" to supportContact))
            "api/balance" -> ok("Balance", "mainBal" to money(me.balance), "utilityBal" to money(me.utilityBalance))
            "api/profile" -> ok("Profile", "data" to mapOf("name" to me.personName, "email" to me.email, "mobileNo" to me.id, "shopName" to me.firmName, "stateId" to "1"))
            "api/users" -> ok("Users", "users" to accounts.values.filter { it.parentId == me.id }.map {
                mapOf("id" to it.id, "firmName" to it.firmName, "personName" to it.personName, "mobileNo" to it.id, "userType" to it.userType, "balance" to money(it.balance))
            })
            "api/khatabook/users" -> ok("Users", "users" to accounts.values.filter { it.parentId == me.id }.map {
                mapOf("id" to it.id, "firmName" to it.firmName, "userEmail" to it.email, "mobileNo" to it.id, "userType" to it.userType,
                    "outstanding" to it.outstanding, "balanceOutstanding" to money(it.outstanding), "creditLimit" to money(it.creditLimit), "upfrontMargin" to money(it.upfrontMargin))
            })
            "api/users/add-fund" -> {
                val to = child(); val amount = amountOf(p)
                when {
                    !checkPin(p["tPin"]) -> fail("Invalid T-PIN")
                    amount > me.balance -> fail("Insufficient balance")
                    else -> { post(me.id, "Fund to ${to.id}", 0.0, amount); post(to.id, "Fund from ${me.id}", amount, 0.0); ok("₹${money(amount)} added to ${to.firmName}") }
                }
            }
            "api/khatabook/give-credit" -> {
                val to = child(); val amount = amountOf(p)
                val total = amount - amount * (p["upFrontMargin"]?.toDoubleOrNull() ?: 0.0) / 100
                when {
                    !checkPin(p["tPin"]) -> fail("Invalid T-PIN")
                    to.outstanding + amount > to.creditLimit -> fail("Credit limit exceeded")
                    total > me.balance -> fail("Insufficient balance")
                    else -> {
                        post(me.id, "Credit to ${to.id}", 0.0, total)
                        post(to.id, "Credit from ${me.id}", total, 0.0, p["balanceType"] ?: "Recharge")
                        to.outstanding += amount
                        ok("Credit of ₹${money(amount)} given to ${to.firmName}")
                    }
                }
            }
            "api/khatabook/repayment" -> {
                val from = child(); val amount = amountOf(p)
                when {
                    !checkPin(p["tPin"]) -> fail("Invalid T-PIN")
                    amount > from.outstanding -> fail("Amount is more than outstanding")
                    else -> { from.outstanding -= amount; ok("Repayment of ₹${money(amount)} received, ref ${p["refNo"]}") }
                }
            }
            "api/khatabook/change-limit" -> {
                val to = child(); val amount = amountOf(p)
                when {
                    !checkPin(p["tPin"]) -> fail("Invalid T-PIN")
                    amount < to.outstanding -> fail("Limit is less than outstanding")
                    else -> { to.creditLimit = amount; ok("Credit limit changed to ₹${money(amount)}") }
                }
            }
            "api/khatabook/auto-credit" -> {
                val to = child(); amountOf(p, "txtCreditAmount")
                if (!checkPin(p["pin"])) fail("Invalid T-PIN")
                else { autoCredits += p.filterKeys { it != "pin" }; ok("Auto credit saved for ${to.firmName}") }
            }
            "api/addfund/gateway-settings" -> ok("Gateways", "data" to mapOf("gatewaySettings" to
                gateways.map { g ->
                    ok(g, "data" to mapOf(
                        "AllowedMethods" to listOf(mapOf("Charge" to "0", "Name" to "UPI", "Value" to "UPI"), mapOf("Charge" to "1.5", "Name" to "Card", "Value" to "CC")),
                        "Bonus" to mapOf("Recharge" to 0.5, "Utility" to 0.25, "Recharge2000" to 0.75, "Recharge5000" to 1.0, "Utility2000" to 0.5, "Utility5000" to 0.75),
                        "Details" to mapOf("Name" to g, "Value" to g),
                        "ShowGPayButton" to "Yes", "ShowQRButton" to "Yes", "ShowPaytmButton" to "Yes", "ShowPhonePEButton" to "Yes", "ShowSubmitButton" to "Yes",
                        "ShowCustomAmount" to listOf("500", "1000", "2000")))
                }))
            "api/addfund/generate" -> {
                if (!me.eKycDone) return fail("Please complete your eKYC process to add fund")
                val amount = amountOf(p)
                val gateway = p["gatewayType"]?.takeIf { it.isNotEmpty() } ?: "RIPLAN"
                // Order ids count up from the number of orders so far, so the third order is
                // ORD1003; no gateway is contacted.
                val order = Order("ORD${orders.size + 1001}", me.id, amount, gateway).also { orders[it.id] = it }
                val upi = "upi://pay?pa=portal@upi&am=${money(amount)}&tr=${order.id}"
                // The checksum is a SHA-256 hex of order id and amount only, such as over
                // "ORD1001|500.00", with no key mixed in.
                ok("Order created", "data" to mapOf("gatewayName" to gateway, "orderID" to order.id, "orderAmount" to money(amount),
                    "url" to "${url}pay/${order.id}", "upiString" to upi, "phonepeUrl" to upi, "paytmUrl" to upi, "mobileNo" to me.id,
                    "personName" to me.personName, "email" to me.email, "payToken" to order.id, "gatewayPaymentId" to order.id, "merchantId" to "M${me.id.takeLast(4)}",
                    "checksum" to java.security.MessageDigest.getInstance("SHA-256").digest("${order.id}|${money(amount)}".toByteArray()).joinToString("") { "%02x".format(it) }))
            }
            "api/addfund/status" -> {
                val order = orders[p["paymentId"]]?.takeIf { it.userId == me.id } ?: return fail("Unknown payment")
                // The reported status is the stored one, which nothing here changes from Pending;
                // rechargeId and rechargeStatus are always null.
                mapOf("status" to "Success", "message" to "Payment ${order.status}", "data" to mapOf("orderID" to order.id, "amount" to money(order.amount), "status" to order.status, "rechargeId" to null, "rechargeStatus" to null))
            }
            // The AEPS screen takes only a lower-case "success" as activated, and its web view loads only a "redirect" type.
            "api/aeps/activate" -> if (p["deviceModel"].isNullOrEmpty() || p["deviceNumber"].isNullOrEmpty()) fail("Device details are required")
                else ok("AEPS activated", "data" to mapOf("type" to "redirect", "url" to "${url}aeps?user=${me.id}&type=${p["aepsType"]}")) + ("status" to "success")
            "api/reports/ledger" -> {
                val from = LocalDate.parse(p["fromDate"]); val to = LocalDate.parse(p["toDate"])
                ok("Ledger", "accountLedger" to ledger.filter { it.userId == me.id && it.wallet == p["walletType"] && it.date in from..to }.map {
                    mapOf("date" to it.date.toString(), "description" to it.description, "credit" to money(it.credit), "debit" to money(it.debit), "balance" to money(it.balance))
                })
            }
            "api/reports/cashback" -> ok("Cashback", "data" to mapOf("cashbackTransactions" to ledger.filter { it.userId == me.id && it.credit > 0 }.map {
                // Cashback is not stored: each credit entry is listed at a fixed 1% of its amount,
                // with an id built from the entry's hash code.
                mapOf("transactionId" to "T${it.hashCode().toUInt()}", "date" to it.date.toString(), "cashback" to money(it.credit * 0.01))
            }))
            "api/recharge/details" -> {
                val order = orders[p["rechargeId"]] ?: return fail("Unknown recharge")
                ok("Details", "data" to mapOf("serviceType" to order.gateway, "cashback" to money(order.amount * 0.01),
                    "details" to listOf(mapOf("key" to "Order", "value" to order.id), mapOf("key" to "Amount", "value" to money(order.amount)), mapOf("key" to "Status", "value" to order.status))))
            }
            "api/dmt/details" -> {
                // dmtId is read as a position in the shared ledger; the reply's status is always
                // Success and its surcharge is fixed at 0.00.
                val e = ledger.getOrNull(p["dmtId"]?.toIntOrNull() ?: -1)?.takeIf { it.userId == me.id } ?: return fail("Unknown transaction")
                ok("Details", "data" to mapOf("senderName" to me.personName, "senderMobileNo" to me.id, "beneficiaryName" to e.description, "amount" to money(e.debit),
                    "surcharge" to "0.00", "totalAmount" to money(e.debit), "dateTime" to e.date.toString(), "status" to "Success", "agentId" to me.id, "agentName" to me.firmName))
            }
            else -> null
        }
    }
}

fun main() {
    // Without -Dport the server listens on 8080; a value that is not a number makes toInt throw at
    // startup.
    val server = PortalServer(System.getProperty("port")?.toInt() ?: 8080).start()
    println("Replacement portal server at ${server.url}")
}
