/*
 * Runs an embedded H2 TCP server on port 9092 as a bean, started when the context creates it and
 * stopped at shutdown.
 */
package ru.fentetec.shift.qa.duck.config

import org.h2.tools.Server
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration

@Configuration
class H2Config {
    @Bean(initMethod = "start", destroyMethod = "stop")
    fun h2Server(): Server {
        return Server.createTcpServer("-tcp", "-tcpPort", "9092")
    }
}
