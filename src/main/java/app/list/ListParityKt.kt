package app.list

/** 값 하나를 담은 List 로 감싼다. */
fun Any?.toList(): List<*> = listOf(this)

/** 크기가 홀수이면 첫 요소를 제외한 List 를 반환한다. */
fun <T> List<T>.dropFirstIfOddSize(): List<T> =
    if (isNotEmpty() && (size % 2) != 0) drop(1) else this

/** 크기가 짝수이면 첫 요소를 제외한 List 를 반환한다. */
fun <T> List<T>.dropFirstIfEvenSize(): List<T> =
    if (isNotEmpty() && (size % 2) == 0) drop(1) else this
