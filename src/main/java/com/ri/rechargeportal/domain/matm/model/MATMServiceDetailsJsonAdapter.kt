/*
 * Converts MATMServiceDetails to and from a JSON object with the keys access, charge, status and
 * provider, all of them optional. Reading walks the object once and matches each key by its index
 * in a fixed options table. Writing always emits all four keys and passes null fields to the
 * writer.
 */
package com.ri.rechargeportal.domain.matm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MATMServiceDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MATMServiceDetails>() {
  /**
   * The order here fixes the indexes 0 to 3 that the when branches in fromJson rely on, so
   * reordering one without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "charge", "status",
      "provider")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "access")

  /**
   * The boxed Double type lets a JSON null charge stay null instead of becoming 0.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "charge")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MATMServiceDetails").append(')') }

  override fun fromJson(reader: JsonReader): MATMServiceDetails {
    var access: String? = null
    var charge: Double? = null
    var status: String? = null
    var provider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. A key that never
      // appears leaves its field null.
      when (reader.selectName(options)) {
        0 -> access = nullableStringAdapter.fromJson(reader)
        1 -> charge = nullableDoubleAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        3 -> provider = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys, including keys that differ only in letter case, are skipped
          // together with their whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MATMServiceDetails(
        access = access,
        charge = charge,
        status = status,
        provider = provider
    )
  }

  /**
   * Only a null object is rejected here. Null fields inside a non-null object are still written.
   */
  override fun toJson(writer: JsonWriter, value_: MATMServiceDetails?) {
    if (value_ == null) {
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
