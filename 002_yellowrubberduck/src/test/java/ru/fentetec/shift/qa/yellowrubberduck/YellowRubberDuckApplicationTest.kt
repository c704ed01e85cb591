/*
 * Integration tests boot the yellow rubber duck application and call it through a WebTestClient.
 * The GET helper checks the status and compares the whole JSON body strictly. The POST helper
 * returns the body spec for the caller to match. Unlike the first application's tests, invalid
 * sound counts here expect status 500, and a fly request without wingsState expects 404.
 */
package ru.fentetec.shift.qa.yellowrubberduck

import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.HttpStatus
import org.springframework.test.web.reactive.server.WebTestClient

@SpringBootTest
@AutoConfigureWebTestClient
class YellowRubberDuckApplicationTest(@Autowired val client: WebTestClient) {

    /**
     * Strict mode fails on extra or missing fields, so each expected JSON must list the complete
     * body.
     */
    private fun get(uri: String, status: HttpStatus, json: String) =
        client.get().uri(uri).exchange().expectStatus().isEqualTo(status).expectBody().json(json, true)

    /**
     * The map is serialised as the JSON request body {"material": material}.
     */
    private fun properties(material: String) =
        client.post().uri("/api/duck/properties").bodyValue(mapOf("material" to material)).exchange()
            .expectStatus().isOk.expectBody()

    @Test
    fun `properties are given for rubber only`() {
        properties("rubber").json("""{"material":"rubber","color":"yellow","metersHeight":0.03}""", true)
        // With strict matching, a non-rubber material must answer an empty object with no fields
        // at all.
        properties("wood").json("{}", true)
    }

    @Test
    fun `sound repeats quack, is empty for a zero count and fails for a negative or too large one`() {
        get("/api/duck/sound?repetitionCount=2&soundCount=3", HttpStatus.OK,
            """{"sound":"quack-quack-quack, quack-quack-quack"}""")
        get("/api/duck/sound?repetitionCount=0&soundCount=3", HttpStatus.OK, """{"sound":""}""")
        // A negative soundCount and a repetitionCount of 10001 must both fail with status 500 and
        // the same message.
        listOf("repetitionCount=2&soundCount=-1", "repetitionCount=10001&soundCount=1").forEach {
            get("/api/duck/sound?$it", HttpStatus.INTERNAL_SERVER_ERROR, """{"message":"Invalid parameter value"}""")
        }
    }

    @Test
    fun `fly answers by wings state and swim swims`() {
        get("/api/duck/fly?wingsState=ACTIVE", HttpStatus.OK, """{"message":"I'm flying"}""")
        get("/api/duck/fly?wingsState=FIXED", HttpStatus.OK, """{"message":"I can't fly"}""")
        get("/api/duck/fly", HttpStatus.NOT_FOUND, """{"message":"No wings detectable"}""")
        get("/api/duck/swim", HttpStatus.OK, """{"message":"I'm swimming"}""")
    }

    @Test
    fun `swagger documents the duck api`() {
        // Only checks that the sound endpoint appears among the documented paths.
        client.get().uri("/v2/api-docs").exchange().expectBody().jsonPath("$.paths['/api/duck/sound']").exists()
        client.get().uri("/swagger-ui/index.html").exchange().expectStatus().isOk
    }
}
