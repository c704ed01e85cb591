/*
 * Decides the status and body for every duck endpoint and keeps no state between calls. Properties
 * and fly choose a fixed response from their input, and swim checks for a non-blank action. Sound
 * validates both counts against a cap of 10,000 total quacks before soundBuilder builds the text.
 */
package ru.fentetec.shift.qa.yellowrubberduck.service

import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.stereotype.Service
import ru.fentetec.shift.qa.yellowrubberduck.model.DuckProperties
import ru.fentetec.shift.qa.yellowrubberduck.model.Message
import ru.fentetec.shift.qa.yellowrubberduck.model.Properties
import ru.fentetec.shift.qa.yellowrubberduck.model.SoundProperties
import ru.fentetec.shift.qa.yellowrubberduck.model.WingsEnum

private const val MAX_SOUNDS = 10_000L

@Service
class YellowRubberDuckService {

    fun getProperties(material: String?): ResponseEntity<Properties> {
        // Only the exact string "rubber" gives the full DuckProperties; any other value, including
        // null, gives an empty Properties.
        return if (material == "rubber") ResponseEntity.ok(DuckProperties()) else ResponseEntity.ok(Properties())
    }

    fun sound(repetitionCount: Int, soundCount: Int): ResponseEntity<*> {
        return when {
            // The product is computed as a Long so large counts cannot overflow Int before the cap
            // check; e.g. 100 x 101 = 10,100 exceeds 10,000 and gets a 500.
            soundCount < 0 || repetitionCount < 0 || soundCount.toLong() * repetitionCount > MAX_SOUNDS ->
                ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(Message("Invalid parameter value"))
            // Once validation passes, a zero in either count returns the default empty sound.
            soundCount == 0 || repetitionCount == 0 -> ResponseEntity.ok(SoundProperties())
            else -> ResponseEntity.ok(SoundProperties(soundBuilder(repetitionCount, soundCount)))
        }

    }

    fun fly(wingsState: WingsEnum?): ResponseEntity<Message> {

        return when (wingsState) {
            WingsEnum.ACTIVE -> ResponseEntity.ok(Message("I'm flying"))
            WingsEnum.FIXED -> ResponseEntity.ok(Message("I can't fly"))
            else -> ResponseEntity.status(HttpStatus.NOT_FOUND).body(Message("No wings detectable"))
        }
    }

    fun swim(action: String?): ResponseEntity<Message> {

        // Null, empty and whitespace-only actions are all treated as absent.
        return if (action != null && action.isNotBlank()) {
            ResponseEntity.ok(Message("I'm swimming"))
        } else ResponseEntity(Message("Paws are not found"), HttpStatus.NOT_FOUND)
    }

    /**
     * Joins soundCount quacks with hyphens into one group, then repeats that group repetitionCount
     * times joined by comma-space; e.g. (2, 3) gives "quack-quack-quack, quack-quack-quack".
     */
    private fun soundBuilder(repetitionCount: Int, soundCount: Int): String {
        val resultSound = mutableListOf<String>()
        val sound = mutableListOf<String>()
        for (i in 0 until soundCount) {
            sound.add("quack")
        }
        for (i in 0 until repetitionCount) {
            resultSound.add(sound.joinToString(separator = "-"))
        }
        return resultSound.joinToString(separator = ", ")
    }
}
