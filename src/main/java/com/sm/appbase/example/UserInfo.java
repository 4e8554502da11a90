package com.sm.appbase.example;

/**
 * Login result of the example AccountAPIService; the example reads none of its fields.
 */
public class UserInfo {
}
