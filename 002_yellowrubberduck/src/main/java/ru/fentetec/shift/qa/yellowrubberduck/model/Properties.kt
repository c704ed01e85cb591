/*
 * Empty base type returned by the properties endpoint; its subclasses add the fields.
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

open class Properties
