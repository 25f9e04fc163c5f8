/*
 * Converts TransactionLanguage to and from a JSON object keyed Hindi, Bangali, English and Telugu,
 * where each key holds an optional string. Reading matches keys by their index in an options
 * table, skips unknown keys and then builds the object positionally. Writing reads the capitalised
 * properties and emits all four keys every time.
 */
package com.ri.rechargeportal.domain.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionLanguageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionLanguage>() {
  /**
   * Keys match exactly and case-sensitively, so a lowercase hindi key falls through to the skip
   * branch and its field stays null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Hindi", "Bangali", "English",
      "Telugu")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Hindi")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionLanguage").append(')') }

  override fun fromJson(reader: JsonReader): TransactionLanguage {
    var hindi: String? = null
    var bangali: String? = null
    var english: String? = null
    var telugu: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hindi = nullableStringAdapter.fromJson(reader)
        1 -> bangali = nullableStringAdapter.fromJson(reader)
        2 -> english = nullableStringAdapter.fromJson(reader)
        3 -> telugu = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so they depend on the constructor declaring the four languages
    // in this same order as the options table.
    return TransactionLanguage(
        hindi,
        bangali,
        english,
        telugu
    )
  }

  /**
   * A null object throws here, while null language strings inside a non-null object are passed on
   * to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionLanguage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Hindi")
    nullableStringAdapter.toJson(writer, value_.Hindi)
    writer.name("Bangali")
    nullableStringAdapter.toJson(writer, value_.Bangali)
    writer.name("English")
    nullableStringAdapter.toJson(writer, value_.English)
    writer.name("Telugu")
    nullableStringAdapter.toJson(writer, value_.Telugu)
    writer.endObject()
  }
}
