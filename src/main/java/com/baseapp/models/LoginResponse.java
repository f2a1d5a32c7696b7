/*
 * Login result held by UserManager: staff id, user, own salon and related salons.
 */
package com.baseapp.models;

import java.util.List;

public class LoginResponse {

    public String staffId;
    public User user;
    public Salon salon;
    public List<Salon> relatedSalons;
}
