/*
 * Declares the Room database holding one ModuleContact table at schema version 1 and exposing its
 * DAO.
 */
package com.selvifen.binasmscontrol.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {ModuleContact.class},version = 1)
public abstract class AppDataBase extends RoomDatabase {
    public abstract MaduleContactDao getDbModuleContactDao();
}
