/*
 * One month of the repayment schedule, holding its principal, interest and the balance left after
 * it.
 */
package app.emi.model;

public class EmiRow {
    public int month;
    public float principal;
    public float interest;
    public float remainingBalance;
}
