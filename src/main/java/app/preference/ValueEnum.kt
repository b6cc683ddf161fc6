package app.preference

/**
 * An option of a SelectPreference, usually an enum constant: [value] keys it and must differ
 * between options, and [name] labels it.
 */
interface ValueEnum<T> {
    val value: Int
    val name: String
}
