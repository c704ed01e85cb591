/*
 * Wraps a single speech string, empty by default, as a value object.
 */
package ru.fentetec.shift.qa.duck.model.dto.response

data class DuckSpeech(val duckSpeech: String = "")
