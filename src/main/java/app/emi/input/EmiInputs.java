/*
 * Static text fields shared across screens. They stay null until first written, and nothing here
 * resets them.
 */
package app.emi.input;

/**
 * The last EMI calculation, as the text FmEmi shows; the detail and chart tabs read it.
 */
public class EmiInputs {
    public static String loanAmount, interestRate, months, monthlyEmi, totalInterest, totalPay;
}
