/*
 * Screen with two contact buttons, each given a ContactClickListener on this activity; its second
 * argument, 0 for the first button and 1 for the second, picks the action.
 */
package ar.com.jalmeno.design.dolarargentinahoy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.rates.ContactClickListener;

public class ContactActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.btnWhatsapp).setOnClickListener(new ContactClickListener(this, 0));
        findViewById(R.id.btnEmail).setOnClickListener(new ContactClickListener(this, 1));
    }
}
