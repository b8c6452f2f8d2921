/*
 * Opens a contact channel from the contact screen. Mode 0 opens a WhatsApp send link with
 * ACTION_VIEW. Any other mode opens a chooser for an ACTION_SEND email with a fixed address,
 * subject and body start. In both cases, when no app can handle the intent, the
 * ActivityNotFoundException is caught and a toast is shown instead of crashing.
 */
package app.rates;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ar.com.jalmeno.design.dolarargentinahoy.ContactActivity;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactActivity activity;

    public ContactClickListener(ContactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        switch (mode) {
            case 0:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://api.whatsapp.com/send?phone=+5400000000000&text=Contacto App Calculadora MP/ML.")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No hay clientes de SMS instalado!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Intent intent = new Intent("android.intent.action.SEND");
                // The plain-text type lets the chooser offer apps that accept text shares.
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "CONTACTO APP ANDROID CONSULTA MPCALC");
                intent.putExtra("android.intent.extra.TEXT", "Su mensaje: \n");
                try {
                    // createChooser lets the user pick an email app each time instead of a default
                    // being used.
                    context.startActivity(Intent.createChooser(intent, "Enviar Correo Electronico..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No hay clientes de correo instalado!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
