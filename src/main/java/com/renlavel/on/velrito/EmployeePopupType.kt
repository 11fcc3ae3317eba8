/*
 * Lists three popup kinds: a register prompt and two cancel outcomes.
 */
package com.renlavel.on.velrito

enum class EmployeePopupType {
    SHOW_REGISTER,
    CANCEL_SUCCESS,
    CANCEL_FAIL
}
