/*
 * Carries the fields of a creation request; wings default to ACTIVE, and no sound is accepted.
 */
package ru.fentetec.shift.qa.duck.model.dto.request

import ru.fentetec.shift.qa.duck.model.dto.WingsEnum

class CreateDuckDto {
    var color: String = ""
    var height: Double = 0.0
    var material: String = ""
    var wingsState: WingsEnum = WingsEnum.ACTIVE
}
