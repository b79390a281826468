/*
 * Binds a list of DeviceModel entries to row views that show a name and phone number, and turns
 * taps into navigation or deletion. Tapping a row reads the stored module contact at the same
 * index from the Room database on a background thread and, depending on its model value, opens one
 * of two control screens with that index as an extra. Tapping the edit button opens the edit
 * screen with the index, while long-pressing it asks for confirmation, then deletes the stored
 * contact at that index and drops the row from the in-memory list. The row position is the shared
 * key between the adapter's list and the database's contact list, so both must stay in the same
 * order.
 */
package com.selvifen.binasmscontrol.listview;

import android.app.AlertDialog;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvifen.binasmscontrol.R;
import com.selvifen.binasmscontrol.activities.EditModuleActivity;
import com.selvifen.binasmscontrol.activities.FullModule;
import com.selvifen.binasmscontrol.activities.MiniModule;
import com.selvifen.binasmscontrol.database.AppDataBase;
import com.selvifen.binasmscontrol.database.ModuleContact;

import java.util.List;

public class ListAdapter extends ArrayAdapter<DeviceModel> {

    ArrayAdapter<ModuleContact> cAdaptor;
    Context context;
    int resource;
    List<DeviceModel> deviceList;
    /**
     * Rebuilt on each row tap and each delete request, then read by the background threads started
     * there.
     */
    AppDataBase appDataBase;

    public ListAdapter(Context context, int resource, List<DeviceModel> objects) {
        super(context, resource, objects);
        this.context=context;
        this.resource=resource;
        this.deviceList=objects;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // A fresh row is inflated on every call and convertView is ignored, so listeners are
        // always bound to a new view with this call's final position.
        convertView = layoutInflater.inflate(resource,null,false);

        ConstraintLayout row = convertView.findViewById(R.id.widget_listview_parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the handle is built here; the query runs on a separate thread, since Room
                // by default throws when queried on the main thread.
                appDataBase = Room.databaseBuilder(context, AppDataBase.class, "bina.db").build();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The stored module model decides which control screen is opened
                        String modelValue = appDataBase.getDbModuleContactDao().getContact().get(position).getModel();
                        // A model of 3 opens MiniModule and 7 opens FullModule; any other number
                        // opens nothing, and non-numeric text makes parseInt throw inside the
                        // thread.
                        if(Integer.parseInt(modelValue)==3) {
                            Log.d("model", "run: 3");
                            Intent intent = new Intent(context, MiniModule.class);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                        else if(Integer.parseInt(modelValue)==7) {
                            Log.d("model", "run: 7");
                            Intent intent = new Intent(context, FullModule.class);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    }
                });
                thread.start();



            }
        });

        TextView textDevName=convertView.findViewById(R.id.cuviewname);
        TextView textNumber=convertView.findViewById(R.id.cuviewphone);
        Button buttonEdit=convertView.findViewById(R.id.cuviewedit);

        DeviceModel deviceModel = deviceList.get(position);
        textDevName.setText(deviceModel.getName());
        textNumber.setText(deviceModel.getPhone());

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDevice(position);
            }
        });
        buttonEdit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                removeDevice(position);
                // Returning true consumes the long press, so the plain click that calls editDevice
                // does not also fire.
                return true;
            }
        });

        return convertView;
    }

    private void removeDevice(final int position) {

        // Built before the dialog so the confirm handler's thread can reuse it.
        appDataBase = Room.databaseBuilder(context, AppDataBase.class, "bina.db").build();

        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("Are you sure you want to delete this?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Looks up the stored contact by the row's index, not by its name or
                        // phone, so this relies on both lists being in the same order.
                        ModuleContact moduleContact = appDataBase.getDbModuleContactDao().getContact().get(position);
                        if (moduleContact != null){
                            appDataBase.getDbModuleContactDao().delete(moduleContact);
                        }
                    }
                });
                thread.start();
                // Runs on the UI thread right after the thread starts, without waiting for the
                // database delete to finish.
                deviceList.remove(position);
                notifyDataSetInvalidated();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    private void editDevice(int i){
        Intent intent = new Intent(context, EditModuleActivity.class);
        // Passes the row index under the same "position" key the control screens receive.
        intent.putExtra("position",i);
        context.startActivity(intent);
    }
}
