/*
 * Declares an empty class with no members or behavior.
 */
package com.zalderio.flycommons

class BaseClass
