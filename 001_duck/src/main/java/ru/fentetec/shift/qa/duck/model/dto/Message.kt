/*
 * An immutable data class wrapping one nullable message string, compared by value.
 */
package ru.fentetec.shift.qa.duck.model.dto

data class Message(val message : String?)
