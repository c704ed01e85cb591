/*
 * Starts the Spring Boot application that serves the duck REST endpoints and their Swagger docs.
 */
package ru.fentetec.shift.qa.yellowrubberduck

import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.SpringBootApplication

@SpringBootApplication
class YellowRubberDuckApplication

fun main() {
	SpringApplication.run(YellowRubberDuckApplication::class.java)
}
