/*
 * Contract for a personalized block: a nullable update time string and a count.
 */
package com.renlavel.on.velrito

interface PersonalizedInformation {
    val updateDateTime: String?
    val listSize: Int
}
