/*
 * Declares the operations on ModuleContact rows: insert, update and delete each take one entity,
 * and getContact returns every row of the table with no filter or ordering.
 */
package com.selvifen.binasmscontrol.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface MaduleContactDao {

    @Insert
    void insert(ModuleContact moduleContact);

    @Update
    void update(ModuleContact moduleContact);

    @Delete
    void delete(ModuleContact moduleContact);


    @Query("SELECT * FROM ModuleContact")
    List<ModuleContact> getContact();
}
