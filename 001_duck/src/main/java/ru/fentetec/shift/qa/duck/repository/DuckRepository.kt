package ru.fentetec.shift.qa.duck.repository

import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.stereotype.Repository

import ru.fentetec.shift.qa.duck.model.entity.Duck

/*
Всё что касается БД
 */
@Repository
interface DuckRepository : JpaRepository<Duck, Long>
