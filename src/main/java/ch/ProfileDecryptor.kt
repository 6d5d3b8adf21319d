/*
 * Creates a new FileDecoder for every call; that class holds no state, so instances of this class
 * are interchangeable.
 */
package ch

import base.FileDecoder

/**
 * Reads back a value the app stored encoded (`connection_data` "file", `app_values` "app_details"):
 * the same operation as [FileDecoder.decode], which undoes data.ValueEncoder. Nothing stored
 * (null or the "NA" default) gives "NA".
 */
class ProfileDecryptor {

    fun decrypt(value: String?): String = FileDecoder().decode(value ?: "NA")
}
