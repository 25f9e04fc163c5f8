/*
 * Converts MarginRequestItem to and from a JSON object whose OperatorId and Margin keys are both
 * required strings. Reading fails at once on an explicit null, and fails on a missing key only
 * after the object has ended. Writing emits both keys in a fixed order.
 */
package com.ri.rechargeportal.domain.packages.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarginRequestItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarginRequestItem>() {
  /**
   * Index 0 is OperatorId and index 1 is Margin, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OperatorId", "Margin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operatorId")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MarginRequestItem").append(')') }

  override fun fromJson(reader: JsonReader): MarginRequestItem {
    var operatorId: String? = null
    var margin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis throw rejects an explicit JSON null, so {"OperatorId":null} fails before any
        // later key is read.
        0 -> operatorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorId",
            "OperatorId", reader)
        1 -> margin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("margin", "Margin",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so {"Margin":"5"} is read fully and then throws for
    // the missing OperatorId.
    return MarginRequestItem(
        operatorId = operatorId ?: throw Util.missingProperty("operatorId", "OperatorId", reader),
        margin = margin ?: throw Util.missingProperty("margin", "Margin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarginRequestItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OperatorId")
    stringAdapter.toJson(writer, value_.operatorId)
    writer.name("Margin")
    stringAdapter.toJson(writer, value_.margin)
    writer.endObject()
  }
}
