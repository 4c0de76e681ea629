package app.crashreport

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

/**
 * Accepts analysis log files for owner type 0, else files starting with the "aqs." prefix.
 */
class LogFileFilter(val ownerType: Int) : FilenameFilter {

    override fun accept(dir: File, filename: String): Boolean {
        when {
            // The dot before json is unescaped, so it matches any character, e.g.
            // "analysis_log_12xjson" also passes.
            ownerType == 0 -> return Pattern.compile(
                String.format("^%s[0-9]+.json\$",
                    "analysis_log_"
                ))
                .matcher(filename)
                .matches()
            else -> return filename.startsWith("aqs.")
        }
    }
}
