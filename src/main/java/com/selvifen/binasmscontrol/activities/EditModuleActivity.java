/*
 * Loads one stored ModuleContact into the shared add/edit form and writes the user's changes back
 * to the database. The record is chosen by the "position" extra, which is used as an index into
 * the full list returned by getContact(). readData fills the fields on a background thread and
 * hands the view updates to the UI thread. setData validates the input the same way
 * AddModuleActivity does, updates the record on another thread and returns to MainActivity.
 */
package com.selvifen.binasmscontrol.activities;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.selvifen.binasmscontrol.R;
import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.ModuleContact;

public class EditModuleActivity extends AppCompatActivity {

    EditText name, phoneNumber, description;
    RadioGroup radioGroup;
    RadioButton radioButtonFour, radioButtonSeven;
    String model = null;
    AppDataBase appDataBase;
    /**
     * Index of the contact in the list from getContact(); it is read from the launching intent's
     * extras in onCreate.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_module);

        Bundle b = getIntent().getExtras();
        // If the key is missing, Bundle.getInt returns 0 and the first contact in the list is
        // edited.
        position = b.getInt("position");

        name = findViewById(R.id.name);

        phoneNumber = findViewById(R.id.phone);
        description = findViewById(R.id.description);
        radioGroup = findViewById(R.id.device_type);
        radioButtonFour = findViewById(R.id.four_ch);
        radioButtonSeven = findViewById(R.id.seven_ch);

        appDataBase = Room.databaseBuilder(this, AppDataBase.class, "bina.db").build();

        // Called only after the views are bound, because the UI-thread step of readData writes
        // into them.
        readData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void setData(View view) {


        // Reads both buttons directly instead of the group's checked id; if neither is checked,
        // model keeps its previous value, which is null in a freshly created activity.
        if (radioButtonFour.isChecked()) {
            model = "3";
        }
        if (radioButtonSeven.isChecked()) {
            model = "7";
        }


        if (name.getText().length() > 0) {

            if (phoneNumber.getText().length() == 11) {


                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The contact is fetched again by index instead of reusing the one read in
                        // readData, and its fields are then overwritten with the current form
                        // text.
                        ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);

                        if (name.getText() != null) {
                            moduleContact.setName(name.getText().toString());
                        }

                        if (phoneNumber.getText() != null) {
                            moduleContact.setPhoneNumber(phoneNumber.getText().toString());
                        }

                        if (description.getText() != null) {
                            moduleContact.setDiscription(description.getText().toString());
                        }


                        moduleContact.setModel(model);

                        if (moduleContact != null) {
                            // Room's update matches the stored row by the entity's primary key, so
                            // the key carried by the fetched object decides which row changes.
                            appDataBase.getDbModuleContactDao().update(moduleContact);
                        }

                    }
                }).start();


                Intent intent = new Intent(EditModuleActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            } else
                Toast.makeText(this, "number not True", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, "name is empty", Toast.LENGTH_SHORT).show();

    }

    /**
     * Runs the query off the main thread and posts the field updates through runOnUiThread,
     * because views may only be touched on the UI thread.
     */
    public void readData() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                final ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        name.setText(moduleContact.getName());
                        phoneNumber.setText(moduleContact.getPhoneNumber());
                        description.setText(moduleContact.getDiscription());

                        // Clearing first means only the button matching the stored model ends up
                        // checked; a model other than 3 or 7 leaves both buttons unchecked.
                        radioGroup.clearCheck();


                        // A stored 3 checks the four-channel button and a 7 checks the
                        // seven-channel one, the reverse of the mapping that setData uses.
                        if (Integer.parseInt(moduleContact.getModel()) == 3) {
                            radioButtonFour.setChecked(true);
                            radioButtonSeven.setChecked(false);
                        } else if (Integer.parseInt(moduleContact.getModel()) == 7) {
                            radioButtonSeven.setChecked(true);
                            radioButtonFour.setChecked(false);
                        }


                    }
                });


            }
        }).start();

    }

}
