/*
 * Integration tests boot the whole Spring application and call the duck HTTP API through MockMvc.
 * Most tests first create a duck and read its generated id back from the JSON response, so they
 * never rely on fixed ids. Responses are checked with JSON path assertions on single fields. The
 * last test bypasses HTTP and reads the DUCK table over an H2 TCP connection.
 */
package ru.fentetec.shift.qa.duck

import com.jayway.jsonpath.JsonPath
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.delete
import org.springframework.test.web.servlet.get
import org.springframework.test.web.servlet.post
import org.springframework.test.web.servlet.put
import java.sql.DriverManager

@SpringBootTest
@AutoConfigureMockMvc
class DuckApplicationTest(@Autowired val mvc: MockMvc) {

    /**
     * Creates a duck and returns its id; the default body interpolates wingsState, so
     * create("FIXED") makes a fixed-wing duck, while passing a body replaces the whole JSON and
     * ignores wingsState.
     */
    private fun create(
        wingsState: String = "ACTIVE",
        body: String = """{"color":"red","height":0.1,"material":"wood","wingsState":"$wingsState"}"""
    ): Long {
        val response = mvc.post("/api/duck/create") {
            contentType = MediaType.APPLICATION_JSON
            content = body
        }.andReturn().response.contentAsString
        // JsonPath may give an Integer or a Long depending on the size of the id, so it is read as
        // Number and widened to Long.
        return JsonPath.read<Number>(response, "$.id").toLong()
    }

    /**
     * Asserts status 200 and an exact value of the message field for a GET.
     */
    private fun message(url: String, expected: String) =
        mvc.get(url).andExpect { status { isOk() }; jsonPath("$.message") { value(expected) } }

    @Test
    fun `create saves a quacking duck with active wings by default`() {
        // The body leaves out wingsState, so the ACTIVE checked below must come from the
        // application's default.
        val id = create(body = """{"color":"red","height":0.1,"material":"wood"}""")
        mvc.get("/api/duck/action/properties?id=$id").andExpect {
            jsonPath("$.color") { value("red") }
            jsonPath("$.height") { value(0.1) }
            jsonPath("$.material") { value("wood") }
            jsonPath("$.sound") { value("quack") }
            jsonPath("$.wingsState") { value("ACTIVE") }
        }
    }

    @Test
    fun `update changes only the given fields and stores height times 100`() {
        val id = create()
        mvc.put("/api/duck/update?id=$id&height=2&wingsState=FIXED").andExpect {
            jsonPath("$.message") { value("Duck with id = $id is updated") }
        }
        mvc.get("/api/duck/action/properties?id=$id").andExpect {
            jsonPath("$.color") { value("red") }
            // A height of 2 sent to update is expected back as 200.0, so the stored value is the
            // given height multiplied by 100.
            jsonPath("$.height") { value(200.0) }
            jsonPath("$.wingsState") { value("FIXED") }
        }
    }

    @Test
    fun `delete removes the id from getAllIds`() {
        val id = create()
        // The filter selects the elements of the id array equal to id; a non-empty result means
        // the id is listed.
        mvc.get("/api/duck/getAllIds").andExpect { jsonPath("$[?(@ == $id)]") { isNotEmpty() } }
        mvc.delete("/api/duck/delete?id=$id").andExpect {
            jsonPath("$.message") { value("Duck with id = $id is deleted") }
        }
        mvc.get("/api/duck/getAllIds").andExpect { jsonPath("$[?(@ == $id)]") { isEmpty() } }
    }

    @Test
    fun `quack repeats the sound, is empty for a zero count and refuses a negative or too large one`() {
        val id = create()
        mvc.get("/api/duck/action/quack?id=$id&repetitionCount=2&soundCount=3").andExpect {
            // Worked case: soundCount=3 joins three quacks with "-", and repetitionCount=2 joins
            // two such groups with ", ".
            jsonPath("$.duckSpeech") { value("quack-quack-quack, quack-quack-quack") }
        }
        // A zero soundCount must give an empty string, not bare separators like ", ".
        mvc.get("/api/duck/action/quack?id=$id&repetitionCount=2&soundCount=0").andExpect {
            jsonPath("$.duckSpeech") { value("") }
        }
        // Both a negative count and 10001 must be refused with 400 and the same message.
        listOf("repetitionCount=-1&soundCount=3", "repetitionCount=10001&soundCount=1").forEach {
            mvc.get("/api/duck/action/quack?id=$id&$it").andExpect {
                status { isBadRequest() }
                jsonPath("$.message") { value("Invalid parameter value") }
            }
        }
    }

    @Test
    fun `fly answers by wings state and swim always swims`() {
        message("/api/duck/action/fly?id=${create("ACTIVE")}", "I'm flying")
        message("/api/duck/action/fly?id=${create("FIXED")}", "I can't fly")
        message("/api/duck/action/fly?id=${create("UNDEFINED")}", "Wings are not detected")
        message("/api/duck/action/swim?id=${create()}", "I'm swimming")
    }

    @Test
    fun `an unknown id answers 200 with not found`() {
        // Relies on 999999 not being an id created by the tests.
        val notFound = "Duck with id = 999999 is not found"
        listOf("properties", "quack", "fly", "swim").forEach {
            // Every action gets the same query string, so quack also receives the counts it needs.
            message("/api/duck/action/$it?id=999999&repetitionCount=1&soundCount=1", notFound)
        }
        mvc.put("/api/duck/update?id=999999&color=blue").andExpect { jsonPath("$.message") { value(notFound) } }
        // A missing duck is not an HTTP error here; delete still answers 200.
        mvc.delete("/api/duck/delete?id=999999").andExpect {
            status { isOk() }
            jsonPath("$.message") { value(notFound) }
        }
    }

    @Test
    fun `swagger documents the duck api`() {
        mvc.get("/v2/api-docs").andExpect { jsonPath("$.paths['/api/duck/action/quack']") { exists() } }
        mvc.get("/swagger-ui/index.html").andExpect { status { isOk() } }
    }

    @Test
    fun `the duck table is readable over the h2 tcp server`() {
        val id = create()
        // The URL points at an H2 TCP server on port 9092 serving the in-memory database named
        // duck, so the test needs that server running and sharing the application's data.
        DriverManager.getConnection("jdbc:h2:tcp://localhost:9092/mem:duck", "sa", "").use {
            val statement = it.prepareStatement("SELECT COLOR FROM DUCK WHERE ID = ?")
            statement.setLong(1, id)
            val rows = statement.executeQuery()
            // next() moves onto the first row; without it getString has no current row.
            rows.next()
            assertEquals("red", rows.getString(1))
        }
    }
}
