/*
 * Declares an empty class that has no members or behavior.
 */
package com.renlavel.on.retrofit.converter.converters

class DummyModuleTest
