/*
 * Exposes create, update, delete and list-ids operations on ducks under /api/duck, sharing
 * DuckService with DuckActionController. Each handler passes its arguments straight to the service
 * and returns the result with status 200, with no checks of its own. If the service throws
 * DuckNotFoundException, GlobalErrorWebExceptionHandler turns it into a Message with status 200.
 */
package ru.fentetec.shift.qa.duck.controller

import io.swagger.annotations.Api
import io.swagger.annotations.ApiOperation
import io.swagger.annotations.ApiParam
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

import ru.fentetec.shift.qa.duck.model.dto.Message
import ru.fentetec.shift.qa.duck.model.dto.WingsEnum
import ru.fentetec.shift.qa.duck.model.dto.request.CreateDuckDto
import ru.fentetec.shift.qa.duck.model.entity.Duck
import ru.fentetec.shift.qa.duck.service.DuckService

@RestController
@RequestMapping("/api/duck")
@Api(description = "Спецификация API сервиса \"Уточка\"")
class DuckController(
    private val duckService: DuckService
) {

    @ApiOperation(value = "Создать уточку")
    @PostMapping("/create")
    fun create(@RequestBody duckProperties: CreateDuckDto): ResponseEntity<Duck> {
        return ResponseEntity.ok(duckService.create(duckProperties))
    }

    @ApiOperation(value = "Обновить характеристики уточки")
    @PutMapping("/update")
    fun updateDuckProperties(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long,
        @ApiParam(value = "Цвет уточки", required = false, example = "yellow")
        @RequestParam color: String? = null,
        @ApiParam(value = "Высота уточки", required = false, example = "0.01")
        @RequestParam height: Double? = null,
        @ApiParam(value = "Материал уточки", required = false, example = "rubber")
        @RequestParam material: String? = null,
        @RequestParam(required = false) wingsState: WingsEnum?
    ): ResponseEntity<Message> {
        return ResponseEntity.ok(duckService.update(id, color, height, material, wingsState))
    }

    @ApiOperation(value = "Удалить характеристики уточки")
    @DeleteMapping("/delete")
    fun deleteDuckProperties(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long
    ): ResponseEntity<Message> {
        return ResponseEntity.ok(duckService.delete(id))
    }

    @ApiOperation(value = "Получить список ID всех уточек")
    @GetMapping("/getAllIds")
    fun getAllIds(): ResponseEntity<List<Long>> {
        return ResponseEntity.ok(duckService.getAllIds())
    }

}
