/*
 * Room entity for one module row. Its contact fields are set when a module is added or edited, and
 * its relay, input and sensor states are overwritten by the control screen and by status texts. It
 * holds no logic: strings start null and flags start false until a setter runs.
 */
package com.selvifen.binasmscontrol.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * One saved SMS relay module: its contact data, and the last known relay, input and sensor states.
 * The columns must match those that AppDataBase_Impl creates.
 */
@Entity
public class ModuleContact {

    /**
     * With autoGenerate, an id of 0 at insert means Room assigns a new id. The four-argument
     * constructor leaves it 0, so every Phone.store adds a row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Shown on the list row; the forms refuse to save it empty.
     */
    private String name;
    /**
     * Destination of every command SMS; the forms reject a number that is not 11 characters long.
     */
    private String phoneNumber;
    /**
     * Free text, which the forms accept empty.
     */
    private String discription;
    /**
     * Kept as text: "7" makes the list open FullModule and "3" opens MiniModule.
     */
    private String model;
    /**
     * Per-relay strings for channels 1 to 7; neither constructor sets them, so they stay null
     * until their setters run.
     */
    private String rel1name;
    private String rel2name;
    private String rel3name;
    private String rel4name;
    private String rel5name;
    private String rel6name;
    private String rel7name;
    /**
     * Per-input strings for channels 1 to 7, likewise null until set.
     */
    private String input1;
    private String input2;
    private String input3;
    private String input4;
    private String input5;
    private String input6;
    private String input7;
    /**
     * temp, hiumid and signal keep the numbers of the last status text as strings without units,
     * for example "45" from "HUM:45%". They are null before any status arrives, and the screen
     * then shows "-".
     */
    private String temp;
    private String hiumid;
    private String signal;
    /**
     * Relay flags; true draws the relay in the ON colour. A tap on the control screen flips one
     * and stores it at once, and a status text rewrites all seven.
     */
    private boolean rel1;
    private boolean rel2;
    private boolean rel3;
    private boolean rel4;
    private boolean rel5;
    private boolean rel6;
    private boolean rel7;
    /**
     * Input flags, written from a status text; true draws the input in the ON colour and false in
     * black.
     */
    private boolean in1;
    private boolean in2;
    private boolean in3;
    private boolean in4;
    private boolean in5;
    private boolean in6;
    private boolean in7;

    /**
     * Room creates rows through this constructor and fills the private fields through the setters.
     */
    public ModuleContact() {
    }

    /**
     * Hidden from Room; used to create a new module with id 0 and all states false or null.
     */
    @Ignore
    public ModuleContact(String name, String phoneNumber, String discription, String model) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.discription = discription;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Room maps each private column through its getter and setter pair, so renaming an accessor
     * breaks that column's mapping.
     */
    public String getRel1name() {
        return rel1name;
    }

    public void setRel1name(String rel1name) {
        this.rel1name = rel1name;
    }

    public String getRel2name() {
        return rel2name;
    }

    public void setRel2name(String rel2name) {
        this.rel2name = rel2name;
    }

    public String getRel3name() {
        return rel3name;
    }

    public void setRel3name(String rel3name) {
        this.rel3name = rel3name;
    }

    public String getRel4name() {
        return rel4name;
    }

    public void setRel4name(String rel4name) {
        this.rel4name = rel4name;
    }

    public String getRel5name() {
        return rel5name;
    }

    public void setRel5name(String rel5name) {
        this.rel5name = rel5name;
    }

    public String getRel6name() {
        return rel6name;
    }

    public void setRel6name(String rel6name) {
        this.rel6name = rel6name;
    }

    public String getRel7name() {
        return rel7name;
    }

    public void setRel7name(String rel7name) {
        this.rel7name = rel7name;
    }

    public String getInput1() {
        return input1;
    }

    public void setInput1(String input1) {
        this.input1 = input1;
    }

    public String getInput2() {
        return input2;
    }

    public void setInput2(String input2) {
        this.input2 = input2;
    }

    public String getInput3() {
        return input3;
    }

    public void setInput3(String input3) {
        this.input3 = input3;
    }

    public String getInput4() {
        return input4;
    }

    public void setInput4(String input4) {
        this.input4 = input4;
    }

    public String getInput5() {
        return input5;
    }

    public void setInput5(String input5) {
        this.input5 = input5;
    }

    public String getInput6() {
        return input6;
    }

    public void setInput6(String input6) {
        this.input6 = input6;
    }

    public String getInput7() {
        return input7;
    }

    public void setInput7(String input7) {
        this.input7 = input7;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHiumid() {
        return hiumid;
    }

    public void setHiumid(String hiumid) {
        this.hiumid = hiumid;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    /**
     * The boolean columns use is-prefixed getters, which Room also recognises.
     */
    public boolean isRel1() {
        return rel1;
    }

    public void setRel1(boolean rel1) {
        this.rel1 = rel1;
    }

    public boolean isRel2() {
        return rel2;
    }

    public void setRel2(boolean rel2) {
        this.rel2 = rel2;
    }

    public boolean isRel3() {
        return rel3;
    }

    public void setRel3(boolean rel3) {
        this.rel3 = rel3;
    }

    public boolean isRel4() {
        return rel4;
    }

    public void setRel4(boolean rel4) {
        this.rel4 = rel4;
    }

    public boolean isRel5() {
        return rel5;
    }

    public void setRel5(boolean rel5) {
        this.rel5 = rel5;
    }

    public boolean isRel6() {
        return rel6;
    }

    public void setRel6(boolean rel6) {
        this.rel6 = rel6;
    }

    public boolean isRel7() {
        return rel7;
    }

    public void setRel7(boolean rel7) {
        this.rel7 = rel7;
    }

    public boolean isIn1() {
        return in1;
    }

    public void setIn1(boolean in1) {
        this.in1 = in1;
    }

    public boolean isIn2() {
        return in2;
    }

    public void setIn2(boolean in2) {
        this.in2 = in2;
    }

    public boolean isIn3() {
        return in3;
    }

    public void setIn3(boolean in3) {
        this.in3 = in3;
    }

    public boolean isIn4() {
        return in4;
    }

    public void setIn4(boolean in4) {
        this.in4 = in4;
    }

    public boolean isIn5() {
        return in5;
    }

    public void setIn5(boolean in5) {
        this.in5 = in5;
    }

    public boolean isIn6() {
        return in6;
    }

    public void setIn6(boolean in6) {
        this.in6 = in6;
    }

    public boolean isIn7() {
        return in7;
    }

    public void setIn7(boolean in7) {
        this.in7 = in7;
    }
}
