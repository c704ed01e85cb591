/*
 * An immutable data class holding one non-null message string, compared by value.
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

data class Message(val message: String)
