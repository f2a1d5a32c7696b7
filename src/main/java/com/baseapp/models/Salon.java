/*
 * Salon record whose id, name and mikal flag are read through getters, while isSelected is a
 * public field callers set directly.
 */
package com.baseapp.models;

public class Salon {

    private String salonId;
    private String name;
    private boolean mikal;
    public boolean isSelected;

    public String getSalonId() {
        return salonId;
    }

    public String getName() {
        return name;
    }

    public boolean isMikal() {
        return mikal;
    }
}
