/*
 * Turns a DuckNotFoundException thrown from any controller into a JSON Message that carries the
 * exception text, sent with status 200 rather than an error code. Other exceptions go through the
 * ResponseEntityExceptionHandler base class. Its internal hook is overridden only to pass every
 * argument on unchanged.
 */
package ru.fentetec.shift.qa.duck.config

import org.springframework.http.HttpHeaders
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.ControllerAdvice
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.ResponseBody
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.context.request.WebRequest
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler

import ru.fentetec.shift.qa.duck.exception.DuckNotFoundException
import ru.fentetec.shift.qa.duck.model.dto.Message

@ControllerAdvice
class GlobalErrorWebExceptionHandler : ResponseEntityExceptionHandler() {

    /**
     * A missing duck therefore gives an HTTP success, so a client must read the Message body to
     * tell it apart from a normal answer.
     */
    @ResponseStatus(value = HttpStatus.OK)
    @ResponseBody
    @ExceptionHandler(value = [DuckNotFoundException::class])
    fun handleDuckNotFoundException(e: DuckNotFoundException): Message{
        return handleException(e)
    }

    private fun handleException(e: Exception): Message{
        return Message(e.message)
    }

    override fun handleExceptionInternal(
        ex: Exception,
        body: Any?,
        headers: HttpHeaders,
        status: HttpStatus,
        request: WebRequest
    ): ResponseEntity<Any> {
        return super.handleExceptionInternal(ex, body, headers, status, request)
    }
}
