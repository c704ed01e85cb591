/*
 * Maps a duck to a JPA row, with the id drawn from a sequence and wingsState stored by constant
 * name rather than ordinal, so renaming a WingsEnum value breaks existing rows while reordering
 * does not.
 */
package ru.fentetec.shift.qa.duck.model.entity

import javax.persistence.Entity
import javax.persistence.EnumType
import javax.persistence.Enumerated
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import ru.fentetec.shift.qa.duck.model.dto.WingsEnum

@Entity
data class Duck (
        @Id
        @GeneratedValue(strategy = GenerationType.SEQUENCE)
        var id: Long = 0,
        var color: String = "",
        var height: Double = 0.0,
        var material: String = "",
        var sound: String = "",
        @Enumerated(EnumType.STRING)
        var wingsState: WingsEnum = WingsEnum.UNDEFINED)
