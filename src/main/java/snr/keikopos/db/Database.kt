package snr.keikopos.db

import java.io.File
import java.sql.*
import snr.keikopos.global.settingPath

/**
 * The program's SQLite database, opened on first use from the keikopos.db setting (default
 * ~/keikopos.db). A new file gets schema.sql, with its seed rows.
 */
object Database {
    val connection: Connection by lazy {
        val path = settingPath("keikopos.db", "keikopos.db")
        val isNew = !File(path).exists()
        DriverManager.getConnection("jdbc:sqlite:$path").also { connection ->
            if (isNew) connection.createStatement().use { statement ->
                javaClass.getResource("/schema.sql")!!.readText().split(";").filter { it.isNotBlank() }
                    .forEach { statement.execute(it) }
            }
        }
    }

    private fun prepare(sql: String, args: Array<out Any?>) =
        connection.prepareStatement(sql).apply { args.forEachIndexed { i, arg -> setObject(i + 1, arg) } }

    fun <T> query(sql: String, vararg args: Any?, row: (ResultSet) -> T): List<T> = prepare(sql, args).use {
        val rs = it.executeQuery()
        buildList { while (rs.next()) add(row(rs)) }
    }

    fun update(sql: String, vararg args: Any?): Int = prepare(sql, args).use { it.executeUpdate() }

    /** Runs [block] in one database transaction; inside another one it simply joins it. */
    fun <T> transaction(block: () -> T): T = synchronized(this) {
        if (!connection.autoCommit) return block()
        connection.autoCommit = false
        try {
            block().also { connection.commit() }
        } catch (e: Exception) {
            connection.rollback()
            throw e
        } finally {
            connection.autoCommit = true
        }
    }
}
