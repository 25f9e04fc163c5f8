/*
 * Reads and writes CashDepositDetails as a JSON object with the keys access, charge, status and
 * provider, using Moshi's streaming reader and writer. fromJson matches each key against the
 * prebuilt options table by index, hands the value to the shared nullable String or Double
 * adapter, and skips unknown keys. toJson writes all four keys in a fixed order, nulls included.
 */
package com.ri.rechargeportal.domain.cashDeposit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashDepositDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CashDepositDetails>() {
    /**
     * The indexes 0 to 3 here must match the when branches in fromJson, so reordering these names
     * alone would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access", "charge", "status",
            "provider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "access")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "charge")

    override fun toString(): String {
        return StringBuilder(40).apply { append("GeneratedJsonAdapter(CashDepositDetails)") }.toString()
    }

    override fun fromJson(reader: JsonReader): CashDepositDetails {
        var access: String? = null
        var charge: Double? = null
        var status: String? = null
        var provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so an extra key such as "id": 5 is
            // skipped and the object still parses.
            when (reader.selectName(options)) {
                0 -> access = nullableStringAdapter.fromJson(reader)
                1 -> charge = nullableDoubleAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> provider = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the JSON leaves its field null.
        return CashDepositDetails(
                access = access,
                charge = charge,
                status = status,
                provider = provider
        )
    }

    override fun toJson(writer: JsonWriter, value_: CashDepositDetails?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null, and wrapping the
            // adapter with nullSafe handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        nullableStringAdapter.toJson(writer, value_.access)
        writer.name("charge")
        nullableDoubleAdapter.toJson(writer, value_.charge)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
