/*
 * User record exposing only whether the user is a manager.
 */
package com.baseapp.models;

public class User {

    private boolean manager;

    public boolean isManager() {
        return manager;
    }
}
