package snr.keikopos.global

import java.io.File

/**
 * A file path setting: the system property [key], else the environment variable named like it in
 * capitals with '_' for '.', else [file] in the user's home folder.
 */
fun settingPath(key: String, file: String): String = System.getProperty(key)
    ?: System.getenv(key.uppercase().replace('.', '_'))
    ?: File(System.getProperty("user.home"), file).path

/** An amount as the screens show it, with thousands separators and no decimals. */
fun rupiah(amount: Double) = "%,.0f".format(amount)
