/*
 * Builds a dialog where the user types a note for a new favourite, with the current time shown as
 * its header. On Save the note is escaped and sent, with that same formatted time, to the page's
 * addFavourites function through the map WebView held by MyMapViewFragment. Cancel only closes the
 * dialog, and the clear icon empties the note.
 */
package com.dorveren.maps.streetview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddFavouritesDialogFragment extends DialogFragment {
    /**
     * Captured once per dialog creation, so the header text and the saved timestamp are the same
     * instant.
     */
    Date date;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // formating the date for database
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MMM dd E, HH:mm", Locale.US);
        date = new Date();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.add_favourites_fragment, null);
        //  EditText with note
        final EditText mbEdit = (EditText) v.findViewById(R.id.note_body);
        // TextView with date
        TextView tv = (TextView) v.findViewById(R.id.note_header);
        tv.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        builder.setView(v)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // getting data from edittext
                        String name = mbEdit.getText().toString();
                        // escape the name so it stays inside the JavaScript string literal
                        name = name.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        // Runs the call inside the page loaded in MyMapViewFragment's static wv,
                        // so that view must already exist; after escaping, a note like It's
                        // becomes It\'s, which keeps the quoted literal closed.
                        MyMapViewFragment.wv.loadUrl("javascript:addFavourites('" + name + "', '" + dateFormat.format(date) + "')");
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Uses the same date that Save sends, so the shown time still matches the stored one even
        // if Save is pressed minutes later.
        tv.setText(dateFormat.format(date));
        ImageView iv = (ImageView) v.findViewById(R.id.note_clear);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field; the dialog stays open.
                mbEdit.setText("");
            }
        });
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
