/*
 * Parses text as a double and returns defValue when the text is null or is not a number. For
 * example, "abc" with a default of 0 gives 0.
 */
package app.network;

public class NumberParser {

    public static double parseDouble(String value, double defValue) {
        double result = defValue;
        try {
            result = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
