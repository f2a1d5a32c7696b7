/*
 * Keeps the login response in one static field shared across the process. The getters read parts
 * of it and need setLoginResponse to have run first, because they dereference the stored response.
 */
package com.baseapp.ui.managers;

import com.baseapp.models.LoginResponse;
import com.baseapp.models.Salon;
import com.baseapp.models.User;

import java.util.List;

public class UserManager {

    private static LoginResponse loginResponse;

    public static void setLoginResponse(LoginResponse response) {
        loginResponse = response;
    }

    public static LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public static User getCurrentUser() {
        return loginResponse.user;
    }

    public static Salon getMySalon() {
        return loginResponse.salon;
    }

    public static List<Salon> getRelatedSalons() {
        return loginResponse.relatedSalons;
    }
}
