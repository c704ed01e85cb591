/*
 * Starts the Spring Boot application, which scans this package and its subpackages for the
 * configuration and controller beans.
 */
package ru.fentetec.shift.qa.duck

import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.SpringBootApplication

@SpringBootApplication
class DuckApplication

fun main() {
    SpringApplication.run(DuckApplication::class.java)
}
