package com.renlavel.on.main.viewmodel

/**
 * Token a screen hands to the list rows that can change the list (tab menus, keyword and image
 * tabs). A row passes it back, untouched, with its update request, so the screen knows which of
 * its lists asked.
 */
class EventTicket
