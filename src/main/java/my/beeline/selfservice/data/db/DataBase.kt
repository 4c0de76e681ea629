/*
 * Declares an abstract subclass of f that adds no members of its own.
 */
package my.beeline.selfservice.data.db

import k2.y.f

abstract class DataBase : f() {
}
