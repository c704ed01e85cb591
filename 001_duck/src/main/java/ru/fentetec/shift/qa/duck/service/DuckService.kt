/*
 * Implements rubber duck operations on top of DuckRepository: creation through DuckMapper, partial
 * updates, deletion, id listing, property reads and the quack, fly and swim responses. Each
 * operation that takes an id first loads the entity with findById and throws DuckNotFoundException
 * when it is absent. Results come back as Message, Properties or DuckSpeech objects, except
 * create, which returns the saved Duck entity.
 */
package ru.fentetec.shift.qa.duck.service

import org.springframework.stereotype.Service

import ru.fentetec.shift.qa.duck.exception.DuckNotFoundException
import ru.fentetec.shift.qa.duck.mapper.DuckMapper
import ru.fentetec.shift.qa.duck.model.dto.Message
import ru.fentetec.shift.qa.duck.model.dto.Properties
import ru.fentetec.shift.qa.duck.model.dto.WingsEnum
import ru.fentetec.shift.qa.duck.model.dto.request.CreateDuckDto
import ru.fentetec.shift.qa.duck.model.dto.response.DuckSpeech
import ru.fentetec.shift.qa.duck.model.entity.Duck
import ru.fentetec.shift.qa.duck.repository.DuckRepository

/*
бизнес логика всех методов
 */
@Service
class DuckService(private val duckRepository: DuckRepository) {

    /*
    создание утки
     */
    fun create(duckProperties: CreateDuckDto): Duck {
        val duck = DuckMapper.dtoToEntity(duckProperties)
        return duckRepository.save(duck)
    }

    /*
    изменение утки, если методу в аргумент передан null, поле не будет перезаписано
     */
    fun update(
        id: Long,
        color: String?,
        height: Double?,
        material: String?,
        wingsState: WingsEnum?
    ): Message {
        val duckEntity =
            duckRepository.findById(id)
                .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        color?.let { duckEntity.color = it }
        // The height passed in is multiplied by 100 before it is stored, so an argument of 1.5 is
        // saved as 150.0.
        height?.let { duckEntity.height = it * 100 }
        material?.let { duckEntity.material = it }
        wingsState?.let { duckEntity.wingsState = it }
        // Save runs even when every argument is null, in which case the entity is written back
        // unchanged and the success message is still returned.
        duckRepository.save(duckEntity)
        return Message("Duck with id = $id is updated")
    }

    /*
    удаление утки, если утка не найдена сразу выкидывает ошибку
     */
    fun delete(id: Long): Message {
        // The lookup runs before deleteById so that an unknown id produces DuckNotFoundException
        // with this message.
        duckRepository.findById(id)
            .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        duckRepository.deleteById(id)
        return Message("Duck with id = $id is deleted")
    }

    /*
    получение всех ид резиновых уток в базе данных
     */
    fun getAllIds(): List<Long> {
        // Every entity is loaded just to read its id; an empty table gives an empty list.
        return duckRepository.findAll().map { it.id }
    }

    /*
    возвращает все свойства утки
     */
    fun getProperties(id: Long): Properties {
        val duck = duckRepository.findById(id)
            .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        return DuckMapper.entityToDto(duck)
    }

    /*
    утка крякает в зависимости от переданых параметров
     */
    fun quack(id: Long, repetitionCount: Int, soundCount: Int): DuckSpeech {
        val duckEntity = duckRepository.findById(id)
            .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        // When either count is zero or negative, the default DuckSpeech() is returned. The lookup
        // above still runs first, so an unknown id throws even with zero counts.
        var duckSpeech: DuckSpeech = DuckSpeech()
        if (soundCount > 0 && repetitionCount > 0) {
            duckSpeech = DuckSpeech(duckSpeechBuilder(duckEntity.sound, repetitionCount, soundCount))
        }
        return duckSpeech
    }

    /*
    функция отображает возможность утки летать или нет
     */
    fun fly(id: Long): Message {
        val duck = duckRepository.findById(id)
            .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        // The else branch covers null and any wing state other than ACTIVE or FIXED.
        return when (duck.wingsState) {
            WingsEnum.ACTIVE -> Message("I'm flying")
            WingsEnum.FIXED -> Message("I can't fly")
            else -> Message("Wings are not detected")
        }
    }

    /*
    функция определяет существует ли утка
     */
    fun swim(id: Long): Message {
        // This only checks that the duck exists; the loaded entity is not used.
        duckRepository.findById(id)
            .orElseThrow { DuckNotFoundException("Duck with id = $id is not found") }
        return Message("I'm swimming")
    }

    /*
    приватный метод для явления функции quack
     */
    private fun duckSpeechBuilder(sound: String, repetitionCount: Int, soundCount: Int): String {
        val duckPhrase = mutableListOf<String>()
        val soundPhrase = mutableListOf<String>()
        // With sound "quack", soundCount 2 and repetitionCount 3, the result is "quack-quack,
        // quack-quack, quack-quack".
        repeat(soundCount) { soundPhrase.add(sound) }
        repeat(repetitionCount) { duckPhrase.add(soundPhrase.joinToString("-")) }
        return duckPhrase.joinToString(", ")
    }
}
