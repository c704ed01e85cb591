/*
 * Lists the three wing states a duck can hold.
 */
package ru.fentetec.shift.qa.duck.model.dto

enum class WingsEnum {
    ACTIVE, FIXED, UNDEFINED
}
