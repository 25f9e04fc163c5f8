/*
 * Formats card-related input as the user types. For the expiry field it checks the month and keeps
 * an MM/YY slash. For other fields it regroups the digits with a separator (4-6-5 for Amex
 * numbers) and moves the cursor past any separator it adds or removes. beforeTextChanged records
 * the old length, which afterTextChanged uses to tell typing from deleting. Each rewrite removes
 * this watcher first and adds it back afterwards, and every path ends by passing the field id and
 * the resulting text to the listener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.CardFieldListener

/**
 * groupSize counts a group including its separator, so digits are split after every groupSize - 1
 * of them; groupSize 5 gives groups of four.
 */
class CardInputWatcher(
    val editText: EditText,
    val groupSize: Int,
    val separator: Char,
    val listener: CardFieldListener?
) :
    TextWatcher {

    /**
     * Length of the last formatted text. The new length is compared with it to decide whether the
     * cursor steps forward or back. It is reset to 0 when the field empties.
     */
    var lastLength = 0
    /**
     * Recomputed only for the et_add_card field; on other fields the value last computed stays in
     * force.
     */
    var isAmex = false
    /**
     * Length before the latest edit, written by beforeTextChanged.
     */
    var textLengthBefore = 0
    /**
     * Matches text that starts with 34 or 37 and continues with digits.
     */
    val amexPattern = "^3[47][\\d]+"

    override fun afterTextChanged(editable: Editable) {
        // The watcher is detached so that replace, clear and setText below don't re-enter
        // afterTextChanged.
        if (editText != null && editText.id == R.id.etExpiry) {
            editText.removeTextChangedListener(this)
            // The text grew or kept its length, which means the user is typing.
            if (textLengthBefore <= 0 || textLengthBefore <= editable.length) {
                if (editable.length == 5) {
                    // A full MM/YY with a bad month loses its first two characters, so 14/25
                    // becomes /25.
                    if (!isValidExpiryMonth(editable.subSequence(0, 2).toString())) {
                        editable.replace(0, 2, "")
                    }
                } else if (editable.length == 3) {
                    // With three characters and a valid month, a slash is inserted after the
                    // month, so 123 becomes 12/3.
                    if (isValidExpiryMonth(editable.subSequence(0, 2).toString())) {
                        val s = editable.toString()
                        val stringBuilder = StringBuilder()
                        var i = 0
                        var j = 0
                        val k = s.length
                        // Copies each character and appends / before the third one (j == 2).
                        while (i < k) {
                            val c = s[i]
                            if (j == 2)
                                stringBuilder.append("/")
                            stringBuilder.append(c)
                            i++
                            j++
                        }
                        val s1 = stringBuilder.toString()
                        editText.setText(s1)
                        editText.setSelection(s1.length)
                    } else {
                        // Three characters with an invalid month empty the field.
                        editText.text?.clear()
                    }
                } else if (editable.length < 3 && !isValidExpiryMonth(editable.toString())) {
                    // One or two characters that cannot start a month, such as 2 or 13, clear the
                    // field.
                    editText.text?.clear()
                }
            } else if (-1 == editable.indexOf("/", ignoreCase = true) && editable.length > 2) {
                // Text was deleted: re-insert the month/year separator if it went missing
                if (isValidExpiryMonth(editable.subSequence(0, 2).toString())) {
                    // Uses the same slash insertion as for typing, so 1225 becomes 12/25.
                    val s = editable.toString()
                    val stringBuilder = StringBuilder()
                    var i = 0
                    var j = 0
                    val k = s.length
                    while (i < k) {
                        val c = s[i]
                        if (j == 2)
                            stringBuilder.append("/")
                        stringBuilder.append(c)
                        i++
                        j++
                    }
                    val s1 = stringBuilder.toString()
                    editText.setText(s1)
                    editText.setSelection(s1.length)
                } else {
                    editText.text?.clear()
                }
            }
            // Reports the final expiry text, after any rewrite, before the watcher is added back.
            listener?.onFieldChanged(editText.id, editText.text.toString())
            editText.addTextChangedListener(this)
        } else {
            var selection: Int
            val length: Int
            val buffer: StringBuilder
            if (editable.isNotEmpty()) {
                // A NUL separator turns grouping off, and the raw text is reported unchanged.
                if (separator != '\u0000') {
                    val s = editable.toString()
                    // Whitespace is stripped so the digits are regrouped from scratch on every
                    // change.
                    val inputString = s.replace("\\s".toRegex(), "")
                    val inputLength = inputString.length
                    val addCard = (editText.id == R.id.et_add_card)
                    if (addCard) {
                        isAmex = inputString.matches(amexPattern.toRegex())
                    }
                    length = inputLength
                    buffer = StringBuilder()
                    var formattedString = ""
                    var inputIndex: Int
                    var position: Int
                    // Empty input, or input that is only the separator, leaves formattedString
                    // empty, so setText clears the field.
                    if (!TextUtils.isEmpty(inputString) && !inputString.equals(
                            separator.toString(),
                            ignoreCase = true
                        )
                    ) {
                        inputIndex = 0
                        while (inputIndex < inputLength) {
                            buffer.append(inputString[inputIndex])
                            position = inputIndex + 1
                            // Separators go after the 4th and 10th digits but never after the last
                            // one, so 378282246310005 becomes 3782 822463 10005.
                            if (isAmex) {
                                // Amex numbers are grouped as 4-6-5
                                if ((position == 4 || position == 10) && position != length) {
                                    buffer.append(separator)
                                }
                            } else {
                                // With groupSize 5 and a space separator, 12345678 becomes 1234
                                // 5678, with no trailing separator.
                                if (position % (groupSize - 1) == 0 && position != length) {
                                    buffer.append(separator)
                                }
                            }
                            inputIndex++
                        }
                        formattedString = buffer.toString()
                    }
                    // Cursor position in the edited text, read before setText moves it.
                    selection = editText.selectionStart
                    editText.removeTextChangedListener(this)
                    editText.setText(formattedString)
                    val newLength = formattedString.length
                    // If the cursor is not at the end it may step over a separator; if it is at
                    // the end it stays at the end.
                    if (selection != newLength && newLength > 0) {
                        if (isAmex) {
                            // Positions 5 and 12 sit right after the two Amex separators, and a
                            // cursor at 15 jumps to the end.
                            if ((selection == 5) || (selection == 12)) {
                                if (newLength > lastLength) {
                                    selection += 1
                                } else if (newLength < lastLength) {
                                    selection -= 1
                                }
                            } else if (selection == 15) {
                                selection = newLength
                            }
                        } else {
                            if (selection > 0) {
                                // A cursor on a multiple of groupSize is at a group boundary. It
                                // moves forward when the text grew past lastLength and back when
                                // it shrank.
                                if (selection % groupSize == 0) {
                                    if (newLength > lastLength) {
                                        selection += 1
                                    } else if (newLength < lastLength) {
                                        selection -= 1
                                    }
                                }
                            }
                        }
                        editText.setSelection(selection)
                    } else {
                        editText.text.let {
                            if (it != null) {
                                editText.setSelection(it.length)
                            }
                        }
                    }
                    editText.addTextChangedListener(this)
                    // Remembered for the next cursor decision.
                    lastLength = newLength
                    listener?.onFieldChanged(editText.id, formattedString)
                } else {
                    listener?.onFieldChanged(editText.id, editable.toString())
                }
            } else {
                // The field was emptied, so the length history starts again.
                lastLength = 0
                listener?.onFieldChanged(editText.id, editable.toString())
            }
        }
    }

    /**
     * Only the previous length is kept; the expiry branch compares it with the new length.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        textLengthBefore = charSequence?.length?:0
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    companion object {
        @JvmStatic
        fun isValidExpiryMonth(expiry: String): Boolean {
            return if (Utils.isValidNumberFormat(expiry) && expiry.length == 1) {
                expiry.toInt() < 2
            } else Utils.isValidNumberFormat(expiry) && expiry.length == 2 && expiry.toInt() < 13
        }
    }
}
