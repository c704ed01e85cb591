/*
 * Exposes the duck HTTP endpoints under /api/duck. Each one hands its decoded request values to
 * YellowRubberDuckService and returns the service's ResponseEntity unchanged, so status codes and
 * bodies are decided there. The properties endpoint takes a JSON body, sound and fly read query
 * parameters, and swim takes no input.
 */
package ru.fentetec.shift.qa.yellowrubberduck.controller

import io.swagger.annotations.Api
import io.swagger.annotations.ApiOperation
import io.swagger.annotations.ApiParam
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController
import ru.fentetec.shift.qa.yellowrubberduck.model.MaterialProperties
import ru.fentetec.shift.qa.yellowrubberduck.model.Message
import ru.fentetec.shift.qa.yellowrubberduck.model.Properties
import ru.fentetec.shift.qa.yellowrubberduck.model.WingsEnum
import ru.fentetec.shift.qa.yellowrubberduck.service.YellowRubberDuckService

@RestController
@Api(description = "Спецификация API сервиса \"Жёлтая резиновая уточка\"")
@RequestMapping("/api/duck")
class YellowRubberDuckController(
    private val yellowRubberDuckService: YellowRubberDuckService
) {
    @ApiOperation("Получить характеристики уточки")
    @PostMapping("/properties")
    fun getDuckProperties(@RequestBody material: MaterialProperties): ResponseEntity<Properties> {
        return yellowRubberDuckService.getProperties(material.material)
    }

    @ApiOperation("Крякать")
    @GetMapping("/sound")
    fun quack(
        @ApiParam(
            value = "Количество повторений",
            required = true,
            example = "1"
        ) @RequestParam repetitionCount: Int,
        @ApiParam(
            value = "Количество звуков",
            required = true,
            example = "1"
        ) @RequestParam soundCount: Int
    ): ResponseEntity<*> {
        return yellowRubberDuckService.sound(repetitionCount, soundCount)
    }

    @ApiOperation("Лететь")
    @GetMapping("/fly")
    fun fly(
        @RequestParam(required = false) wingsState: WingsEnum?
    ): ResponseEntity<Message> {
        return yellowRubberDuckService.fly(wingsState)
    }

    @ApiOperation("Плыть")
    @GetMapping("/swim")
    fun swim(): ResponseEntity<Message> {
        // Always passes the non-blank "start", so this endpoint only ever takes the service's
        // swimming branch.
        return yellowRubberDuckService.swim("start")
    }
}
