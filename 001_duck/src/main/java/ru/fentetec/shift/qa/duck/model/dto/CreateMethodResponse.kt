/*
 * Declares an empty class with no members, properties or behavior.
 */
package ru.fentetec.shift.qa.duck.model.dto

class CreateMethodResponse
