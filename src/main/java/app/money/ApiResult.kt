/*
 * Common type for a call's outcome, implemented by Success and Failure2.
 */
package app.money

interface ApiResult<D>
