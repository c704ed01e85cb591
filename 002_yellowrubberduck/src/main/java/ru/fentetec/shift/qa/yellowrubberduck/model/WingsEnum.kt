/*
 * The two wing states that the fly endpoint answers with status 200.
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

enum class WingsEnum {
    ACTIVE, FIXED
}
