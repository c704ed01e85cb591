/*
 * Declares an open base class with no members, which DuckProperties extends.
 */
package ru.fentetec.shift.qa.duck.model.dto

open class Properties
