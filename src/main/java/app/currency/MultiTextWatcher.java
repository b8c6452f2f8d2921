/*
 * Reacts to text edits on several screens through one TextWatcher, choosing its behaviour from the
 * integer type given at construction and casting the stored target to the class that type expects.
 * Type 0 shows or hides bank cards on MainActivity by substring match. Type 1 reformats the
 * calculator's input and multiplies it by the checked radio button's rate. Type 2 does nothing,
 * and any other type rewrites a CurrencyEditText's text in place. For type 1 the displayed value
 * is refreshed in all three callbacks, while the conversion runs only in onTextChanged.
 */
package app.currency;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;

import ar.com.jalmeno.design.dolarargentinahoy.CalcActivity;
import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import faranjit.currency.edittext.CurrencyEditText;

import java.text.DecimalFormat;
import java.text.ParseException;

// One watcher shared by several views; type selects the behaviour:
// 0 search filter (MainActivity), 1 calculator, 2 text input layout, others currency edit text.
public final class MultiTextWatcher implements TextWatcher {

    /**
     * Fixed at construction; every callback switches on it, so it also decides which class target
     * is cast to.
     */
    public final int type;
    /**
     * Only the KeyEvent.Callback type is shared by the main activity, calculator activity, input
     * layout and currency edit text.
     */
    public final KeyEvent.Callback target;

    /**
     * The target's runtime class must match what type casts it to: MainActivity for 0,
     * CalcActivity for 1, and CurrencyEditText for any other value except 2. Otherwise the first
     * callback that casts it throws ClassCastException.
     */
    public MultiTextWatcher(KeyEvent.Callback target, final int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only type 1 acts here, refreshing currencyShow from the input text as it stands before
        // the edit lands.
        switch (type){
            case 1:
                CalcActivity calcActivity = (CalcActivity) target;
                calcActivity.currencyShow.setText(CalcActivity.formatValue(calcActivity, calcActivity.currencyInput.getText().toString()));
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type){
            case 0:
                // Shows only the banks whose name contains the query.
                MainActivity mainActivity = (MainActivity) target;
                // The query and every label are lowercased, so matching ignores case. An empty
                // query is contained in every label, which shows all cards, while "san" keeps
                // Santander Rio, San Juan, Santa Cruz and Santa Fe visible.
                String query = s.toString().toLowerCase();
                // 0 and 8 are View.VISIBLE and View.GONE, so hidden cards take no layout space.
                // Extra words in a label, such as the accentless Nacion here, let more queries
                // match one card.
                mainActivity.nacionCard.setVisibility("Naci\u00f3n Argentina Nacion".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.santanderCard.setVisibility("Santander Rio".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.galiciaCard.setVisibility("Galicia".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.bbvaCard.setVisibility("BBVA".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.patagoniaCard.setVisibility("Patagonia".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.provinciaCard.setVisibility("Provincia".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.supervielleCard.setVisibility("Supervielle".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.icbcCard.setVisibility("ICBC".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.ciudadCard.setVisibility("Ciudad".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.bicaCard.setVisibility("Bica".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.marivaCard.setVisibility("Mariva".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.comafiCard.setVisibility("Comafi".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.credicoopCard.setVisibility("Credicoop".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.hipotecarioCard.setVisibility("Hipotecario".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.columbiaCard.setVisibility("Columbia".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.julioCard.setVisibility("Julio".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.roelaCard.setVisibility("Roela".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.bmvCard.setVisibility("M\u00e1s Ventas BMV".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.meridianCard.setVisibility("Meridian".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.neuquenCard.setVisibility("Neuquen".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.cordobaCard.setVisibility("Cordoba".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.laPampaCard.setVisibility("Pampa".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.entreRiosCard.setVisibility("Entre Rios".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.tierraDelFuegoCard.setVisibility("Tierra del Fuego".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.sanJuanCard.setVisibility("San Juan".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.chubutCard.setVisibility("Chubut".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.laRiojaCard.setVisibility("Rioja".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.santaCruzCard.setVisibility("Santa Cruz".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.santaFeCard.setVisibility("Santa Fe".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.chacoCard.setVisibility("Chaco".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.corrientesCard.setVisibility("Corrientes".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.bindCard.setVisibility("Industrial Bind".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.ibCambioCard.setVisibility("IB Cambio".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.bullExchangeCard.setVisibility("Bull".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.arsCambiosCard.setVisibility("ArsCambios".toLowerCase().contains(query) ? 0 : 8);
                mainActivity.cambioAlpeCard.setVisibility("CambioAlpe".toLowerCase().contains(query) ? 0 : 8);
                break;
            case 1:
                CalcActivity calcActivity = (CalcActivity) target;
                calcActivity.currencyShow.setText(CalcActivity.formatValue(calcActivity, calcActivity.currencyInput.getText().toString()));
                // The rate comes from the purchase button when it is checked, otherwise from the
                // sale button.
                if(calcActivity.purchaseRadio.isChecked()) {
                    // currencyShow is read back as a number by dropping $ and dot separators and
                    // turning the decimal comma into a point, so "$1.234,50" parses as 1234.5. The
                    // rate text only drops $ and swaps the comma, so "$95,50" gives 95.5 and the
                    // product is 117894.75.
                    double currencyShow = Double.parseDouble(calcActivity.currencyShow.getText().toString().replace("$", "").replace(".", "").replace(",", "."));
                    Double r = (Double.parseDouble(calcActivity.purchaseRadio.getText().toString().replace("$", "").replace(",", "."))) * currencyShow;
                    // The product is rounded to two decimals with grouping, whose separator
                    // characters follow the default locale, then passed through formatValue and
                    // prefixed with $.
                    calcActivity.pesosShow.setText("$" + CalcActivity.formatValue(calcActivity, new DecimalFormat("###,###,##0.00").format(r)));
                } else {
                    double currencyShow = Double.parseDouble(calcActivity.currencyShow.getText().toString().replace("$", "").replace(".", "").replace(",", "."));
                    Double r = (Double.parseDouble(calcActivity.saleRadio.getText().toString().replace("$", "").replace(",", "."))) * currencyShow;
                    calcActivity.pesosShow.setText("$" + CalcActivity.formatValue(calcActivity, new DecimalFormat("###,###,##0.00").format(r)));
                }
                break;
            // Type 2 is accepted but does nothing in any callback.
            case 2:
                break;
            default:
                // An empty field is left as is, so clearing all the text skips reformatting.
                if (s.length() == 0) return;
                CurrencyEditText editText = (CurrencyEditText) target;
                // Detaching first stops the setText below from firing this method again; the
                // watcher is re-attached only after the cursor is placed.
                editText.removeTextChangedListener(this);
                // Both editText.x and editText.y become spaces and are then stripped with the dots,
                // leaving bare digits for editText.a.
                String cleanString = s.toString().replace(editText.x, ' ').replace(editText.y, ' ');
                cleanString = cleanString.replace(".","");
                cleanString = cleanString.replace(" ","");
                // editText.C is removed as a literal string, after the spaces and dots are already
                // gone.
                cleanString = cleanString.replace(editText.C, "").trim();
                try {
                    cleanString = editText.a(cleanString);
                } catch (ParseException e) {
                    // On a ParseException the stripped string is kept and still written back, so
                    // the field shows the bare digits.
                    Log.e(MultiTextWatcher.class.getCanonicalName(), e.getMessage());
                }
                editText.setText(cleanString);
                // Places the cursor after the rewritten text so that typing continues at the end.
                editText.setSelection(cleanString.length());
                editText.addTextChangedListener(this);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // After the edit, type 1 refreshes currencyShow once more so it matches the final input;
        // all other types do nothing here.
        switch (type){
            case 1:
                CalcActivity calcActivity = (CalcActivity) target;
                calcActivity.currencyShow.setText(CalcActivity.formatValue(calcActivity, calcActivity.currencyInput.getText().toString()));
                break;
            case 2:
                break;
        }
    }
}
