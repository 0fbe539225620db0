package com.dorveren.maps.streetview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Info dialog shown at start-up until the user ticks the checkbox and confirms with OK.
 */
public class InfoDialogFragment extends DialogFragment {
    int checked;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a custom layout for Alert Dialog
        View v = getActivity().getLayoutInflater().inflate(R.layout.info_fragment, null);
        // CheckBox to hide User Info
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox_not_show);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Follows the box's last state, and it is read when OK is pressed.
                if (isChecked) {
                    checked = 1;
                } else {
                    checked = 0;
                }
            }
        });
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v)
                .setIcon(R.drawable.ic_d_info)
                .setTitle(R.string.info)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if "hide" checkbox check
                        if (checked == 1) {
                            // save to our SharedPreferences that we don't want to show this window
                            SharedPreferences.Editor editor = MyMapViewFragment.prefs.edit();
                            // MyMapViewFragment reads eulaKey when its view is created; true stops
                            // this dialog from appearing.
                            editor.putBoolean(MyMapViewFragment.eulaKey, true);
                            // commit() writes synchronously.
                            editor.commit();
                        }
                    }
                });
        // Create the Dialog and return it
        return builder.create();
    }
}
