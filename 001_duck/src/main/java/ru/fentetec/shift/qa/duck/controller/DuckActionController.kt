/*
 * Exposes GET endpoints under /api/duck/action that read a duck's properties or make it quack, fly
 * or swim. Each one passes the id, plus any counts, to DuckService and wraps the result in a 200
 * response. Only quack checks its inputs here, answering 400 with a Message for bad counts. If the
 * service throws DuckNotFoundException, GlobalErrorWebExceptionHandler turns it into a Message
 * with status 200.
 */
package ru.fentetec.shift.qa.duck.controller

import io.swagger.annotations.Api
import io.swagger.annotations.ApiOperation
import io.swagger.annotations.ApiParam
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

import ru.fentetec.shift.qa.duck.model.dto.Message
import ru.fentetec.shift.qa.duck.model.dto.Properties
import ru.fentetec.shift.qa.duck.service.DuckService

/**
 * Upper bound on repetitionCount times soundCount that quack accepts.
 */
private const val MAX_SOUNDS = 10_000L

@RestController
@RequestMapping("/api/duck/action")
@Api(description = "Спецификация API сервиса \"Уточка\"")
class DuckActionController (
    private val duckService: DuckService
) {

    @ApiOperation(value = "Показать характеристики")
    @GetMapping("/properties")
    fun getProperties(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long
    ): ResponseEntity<Properties> {
        return ResponseEntity.ok(duckService.getProperties(id))
    }

    @ApiOperation(value = "Крякать")
    @GetMapping("/quack")
    fun quack(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long,
        @ApiParam(value = "Количество повторений", required = true, example = "1")
        @RequestParam repetitionCount: Int,
        @ApiParam(value = "Количество звуков", required = true, example = "1")
        @RequestParam soundCount: Int
    ): ResponseEntity<*> {
        // The product is computed as a Long, so two large Int values cannot overflow before the
        // comparison. For example, 100 repetitions of 100 sounds give 10,000 and pass, while 101
        // by 100 give 10,100 and are rejected. A zero for either count passes.
        if(soundCount < 0 || repetitionCount < 0 || soundCount.toLong() * repetitionCount > MAX_SOUNDS){
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(Message("Invalid parameter value"))
        } else {
            return ResponseEntity.ok(duckService.quack(id, repetitionCount, soundCount))
        }
    }

    @ApiOperation(value = "Лететь")
    @GetMapping("/fly")
    fun fly(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long
    ): ResponseEntity<Message> {
        return ResponseEntity.ok(duckService.fly(id))
    }

    @ApiOperation(value = "Плыть")
    @GetMapping("/swim")
    fun swim(
        @ApiParam(value = "Идентификатор уточки", required = true, example = "1")
        @RequestParam id: Long
    ): ResponseEntity<Message> {
        return ResponseEntity.ok(duckService.swim(id))
    }

}
