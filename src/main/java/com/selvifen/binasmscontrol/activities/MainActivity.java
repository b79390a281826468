/*
 * Lists the stored module contacts and opens the form for adding new ones. onCreate builds the
 * Room handle for "bina.db", connects the floating button to AddModuleActivity and calls loadData.
 * loadData queries every ModuleContact on a background thread, turns each one into a DeviceModel
 * made from phone number and name, and posts a ListAdapter over the growing list to the UI thread.
 */
package com.selvifen.binasmscontrol.activities;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvifen.binasmscontrol.R;
import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.ModuleContact;
import com.selvifen.binasmscontrol.listview.DeviceModel;
import com.selvifen.binasmscontrol.listview.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Rows shown by the ListView; they are filled only by the worker thread in loadData.
     */
    List<DeviceModel> devicelist;
    AppDataBase appDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appDataBase = Room.databaseBuilder(this, AppDataBase.class, "bina.db").build();

        devicelist = new ArrayList<>();

        listView = findViewById(R.id.listview_main);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();

                Intent intent = new Intent(MainActivity.this, AddModuleActivity.class);
                // This activity finishes before the add screen opens; the add and edit screens
                // start a fresh MainActivity when they are done, so the old list is not kept on
                // the back stack.
                finish();
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });


        loadData();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // After finishing, System.exit(0) ends the whole process instead of leaving it cached.
        System.exit(0);
    }

    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Room queries are not allowed on the main thread by default, which is why this
                // call sits inside a new Thread.
                List<ModuleContact> contacts = appDataBase.getDbModuleContactDao().getContact();
                for (int i = 0; i < contacts.size(); i++) {

                    Log.d("shalgham", "run: " + contacts.get(i).getName());

                    devicelist.add(new DeviceModel(

                            contacts.get(i).getPhoneNumber(), contacts.get(i).getName()
                    ));

                    // A new adapter over the same devicelist is built and posted on each pass. For
                    // example, with 3 contacts the ListView receives an adapter three times, and
                    // the last one shows all 3 rows. With no contacts, no adapter is ever set.
                    final ListAdapter arrayAdapter = new ListAdapter(MainActivity.this, R.layout.widget_module_custom_listview, devicelist);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(arrayAdapter);
                        }
                    });

                }
            }
        }).start();
    }
}
