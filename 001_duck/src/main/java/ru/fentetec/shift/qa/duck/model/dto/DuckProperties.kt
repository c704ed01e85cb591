/*
 * Holds a duck's readable attributes, with wings defaulting to UNDEFINED when unset.
 */
package ru.fentetec.shift.qa.duck.model.dto

class DuckProperties : Properties() {
    var color: String = ""
    var height: Double = 0.0
    var material: String = ""
    var sound: String = ""
    var wingsState: WingsEnum = WingsEnum.UNDEFINED
}
