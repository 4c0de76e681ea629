package mask

/** Eleven digits led by the trunk prefix 8 (or 7 without the plus). */
fun isLocalNumber(number: String): Boolean =
    number.length == 11 && number.all { it.isDigit() } && (number[0] == '8' || number[0] == '7')

/** The ten digits after the trunk prefix. */
fun toLocalNumber(number: String): String = number.drop(1)

/** Ten digits without the country code, shown behind "+7". */
fun isInternationalNumber(number: String): Boolean =
    number.length == 10 && number.all { it.isDigit() }
