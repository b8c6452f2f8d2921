// Stand-in for the currency EditText library (not served by the registries here): an EditText that
// formats bare digits as an amount in cents, with its grouping (x) and decimal (y) separators and
// its currency symbol (C).
package faranjit.currency.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class CurrencyEditText extends EditText {
    public char x = '.';
    public char y = ',';
    public String C = "$";

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String a(String digits) throws ParseException {
        Number cents = new DecimalFormat("0").parse(digits);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(x);
        symbols.setDecimalSeparator(y);
        DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
        return C + format.format(new BigDecimal(cents.toString()).movePointLeft(2));
    }
}
