/*
 * An unchecked exception that only carries a message string up to RuntimeException.
 */
package ru.fentetec.shift.qa.duck.exception

class DuckNotFoundException(message: String) : RuntimeException(message)
