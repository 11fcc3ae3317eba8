package com.renlavel.on.mover

/**
 * Marks a screen that keeps one instance in the task: a new link to it is handed to the running
 * screen through onNewIntent instead of opening another copy.
 */
interface SingleStackSupport
