/*
 * Rubber duck description that adds a yellow color and a 0.03 metre height to the material.
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

class DuckProperties : MaterialProperties() {
    val color: String = "yellow"
    val metersHeight: Double = 0.03
}
