/*
 * Converts ducks in both directions field by field: entityToDto builds a DuckProperties from a
 * stored Duck, and dtoToEntity builds a new Duck from a creation request.
 */
package ru.fentetec.shift.qa.duck.mapper

import ru.fentetec.shift.qa.duck.model.dto.DuckProperties
import ru.fentetec.shift.qa.duck.model.dto.WingsEnum
import ru.fentetec.shift.qa.duck.model.dto.request.CreateDuckDto
import ru.fentetec.shift.qa.duck.model.entity.Duck

object DuckMapper {

    fun entityToDto(duckEntity: Duck): DuckProperties {
        val duckProperties = DuckProperties()
        duckProperties.color = duckEntity.color
        duckProperties.height = duckEntity.height
        duckProperties.material = duckEntity.material
        duckProperties.sound = duckEntity.sound
        // Each branch copies the same value unchanged, so any of the three wing states reaches the
        // DTO as stored.
        if (WingsEnum.ACTIVE == duckEntity.wingsState)
            duckProperties.wingsState = duckEntity.wingsState
        else if (WingsEnum.FIXED == duckEntity.wingsState)
            duckProperties.wingsState = duckEntity.wingsState
        else if (WingsEnum.UNDEFINED == duckEntity.wingsState)
            duckProperties.wingsState = duckEntity.wingsState
        return duckProperties
    }

    fun dtoToEntity(duckProperties: CreateDuckDto): Duck {
        // The id is not set here, so it keeps the Duck default of 0.
        val duckEntity = Duck()
        duckEntity.color = duckProperties.color
        duckEntity.height = duckProperties.height
        duckEntity.material = duckProperties.material
        // The request carries no sound, so every duck created this way quacks.
        duckEntity.sound = "quack"
        duckEntity.wingsState = duckProperties.wingsState
        return duckEntity
    }
}
