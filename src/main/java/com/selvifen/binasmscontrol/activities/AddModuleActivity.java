/*
 * Collects a module's name, phone number, description and channel choice from a form and stores
 * them as one ModuleContact row in the Room database "bina.db". onCreate binds the form fields and
 * builds the database handle. setData is invoked from the layout with the clicked view; it maps
 * the checked radio button to a model string, validates name and number, inserts the row on a
 * background thread and then returns to MainActivity.
 */
package com.selvifen.binasmscontrol.activities;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.selvifen.binasmscontrol.R;
import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.ModuleContact;

public class AddModuleActivity extends AppCompatActivity {

 EditText  name,phoneNumber ,description;
    RadioGroup radioGroup;
    RadioButton radioButton;


    AppDataBase appDataBase;

    /**
     * Model code saved with the contact; it stays null unless one of the two radio button ids
     * matches in setData.
     */
    String model=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_module);

           name = findViewById(R.id.name);
           phoneNumber=findViewById(R.id.phone);
           description=findViewById(R.id.description);
           radioGroup=findViewById(R.id.device_type);

          // Room rejects queries on the main thread unless told otherwise, which is why the insert
          // in setData runs on its own thread.
          appDataBase = Room.databaseBuilder(this, AppDataBase.class, "bina.db") .build();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Takes a View parameter so it can be bound as a click handler from the layout.
     */
    public void setData(View view) {
        int radioId = radioGroup.getCheckedRadioButtonId();
        radioButton = findViewById(radioId);

        // The four-channel button stores "3" and the seven-channel button stores "7";
        // EditModuleActivity parses these same strings back to choose which button to check.
        switch (radioButton.getId()){
            case R.id.four_ch:
                if (radioButton.isChecked()){
                    model="3";
                }
                break;
            case R.id.seven_ch:
                if (radioButton.isChecked()){
                    model="7";
                }
                break;

        }

        Log.d("PM", "setData: "+phoneNumber.getText().length());

        if (name.getText().length()>0) {

            // Only an exact length of 11 characters passes; for example, a 10-digit entry shows
            // the "number not True" toast and nothing is saved.
            if (phoneNumber.getText().length()==11) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        ModuleContact moduleContact =new ModuleContact(
                                name.getText().toString(),
                                phoneNumber.getText().toString(),
                                description.getText().toString(),
                                model);

                        appDataBase.getDbModuleContactDao().insert(moduleContact);

                    }
                }).start();

                // MainActivity is started as soon as the insert thread has been started; it does
                // not wait for the insert to finish.
                Intent intent = new Intent(AddModuleActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }else
                Toast.makeText(this,"number not True",Toast.LENGTH_SHORT).show();
        }else
            Toast.makeText(this,"name is empty",Toast.LENGTH_SHORT).show();

    }
}
