package com.renlavel.data;

/**
 * The app's server API as MainApplication holds it (set and read through
 * MainApplication.setApiService / getApiService).
 */
public class ApiService {
}
