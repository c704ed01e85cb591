/*
 * Carries one sound text value as an immutable data object with value-based equality.
 */
package ru.fentetec.shift.qa.duck.model.dto

data class SoundProperties(
    val sound: String = ""
)
