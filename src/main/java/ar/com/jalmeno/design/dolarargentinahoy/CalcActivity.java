package ar.com.jalmeno.design.dolarargentinahoy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.currency.MultiTextWatcher;
import app.rates.CalcKeyListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Calculator for one card: the typed dollars are converted at the buy or the sell rate that came
 * in VALOR_COMPRA and VALOR_VENTA.
 */
public class CalcActivity extends AppCompatActivity {

    public EditText currencyInput;
    public TextView currencyShow;
    public TextView pesosShow;
    public RadioButton purchaseRadio;
    public RadioButton saleRadio;

    /**
     * Formats digits as an amount whose last two digits are cents, with "." grouping and ","
     * decimals: "10000" and "100.00" both give "100,00". Anything but digits is dropped first.
     */
    public static String formatValue(CalcActivity activity, String value) {
        // Dropping non-digits makes "100.00" and "10000" the same input, so text this method
        // already formatted can be passed in again.
        String digits = value.replaceAll("[^0-9]", "");
        // Empty input gives 0,00. BigDecimal keeps every cent exact: digits "1067500" become
        // 10675.00.
        BigDecimal amount = digits.isEmpty() ? BigDecimal.ZERO : new BigDecimal(digits).movePointLeft(2);
        // Fresh symbols follow the default locale, so both separators are fixed here to keep the
        // output the same in every locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.00", symbols).format(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        currencyInput = findViewById(R.id.currencyInput);
        currencyShow = findViewById(R.id.currencyShow);
        pesosShow = findViewById(R.id.pesosShow);
        purchaseRadio = findViewById(R.id.purchaseRadio);
        saleRadio = findViewById(R.id.saleRadio);
        // The extras arrive as putRateExtra wrote them, e.g. "$1017,50", and the radio labels show
        // them unchanged.
        purchaseRadio.setText(getIntent().getStringExtra("VALOR_COMPRA"));
        saleRadio.setText(getIntent().getStringExtra("VALOR_VENTA"));

        // Teclado: la posicion de cada boton es la accion de CalcKeyListener
        int[] keys = {R.id.key1, R.id.key00, R.id.keyDelete, R.id.keyCopyUsd, R.id.keyCopyPesos, R.id.key2,
                R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.key0};
        // The array index is the action code, so key1 is 0, keyDelete 2 and key0 13.
        for (int action = 0; action < keys.length; action++) {
            findViewById(keys[action]).setOnClickListener(new CalcKeyListener(this, action));
        }
        currencyInput.addTextChangedListener(new MultiTextWatcher(this, 1));
    }
}
