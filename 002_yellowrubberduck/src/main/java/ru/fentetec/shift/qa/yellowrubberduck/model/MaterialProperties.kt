/*
 * Properties subtype carrying a mutable material name that defaults to "rubber".
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

open class MaterialProperties : Properties() {
    var material: String = "rubber"
}
