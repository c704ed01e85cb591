/*
 * Sound response body holding the generated quack text, left empty when no sound is built.
 */
package ru.fentetec.shift.qa.yellowrubberduck.model

data class SoundProperties(
    val sound: String = ""
)
