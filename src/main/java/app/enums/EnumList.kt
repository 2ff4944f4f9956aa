/*
 * Marks a List whose elements are all constants of one enum type.
 */
package app.enums

interface EnumList<E : Enum<E>> : List<E>
