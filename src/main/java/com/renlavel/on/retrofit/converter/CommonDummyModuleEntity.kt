package com.renlavel.on.retrofit.converter

/**
 * Base of the dummy-module entity builders that read the common MainDummyRawModel fields
 * (title, pdList, morePd, data ...).
 */
abstract class CommonDummyModuleEntity : DummyModuleEntityInterface
