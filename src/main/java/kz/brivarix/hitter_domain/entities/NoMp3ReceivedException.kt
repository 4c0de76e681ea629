/*
 * Exception subclass that carries no message or cause, only its type.
 */
package kz.brivarix.hitter_domain.entities

class NoMp3ReceivedException : Exception()
