/*
 * Logout request payload whose only field is the foAcTkn string.
 */
package com.renlavel.on.retrofit.model

data class LogoutRequest(val foAcTkn: String)
