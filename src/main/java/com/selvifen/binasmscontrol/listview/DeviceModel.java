/*
 * Immutable phone-and-name pair for one list row. The constructor takes the phone first, so
 * swapped arguments would swap the two shown texts.
 */
package com.selvifen.binasmscontrol.listview;

/**
 * One row of the module list: the phone number and name of a saved module.
 */
public class DeviceModel {
    private String phone;
    private String name;

    public DeviceModel(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
