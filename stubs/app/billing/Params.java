package app.billing;

/** Stand-in for Play Billing's query params: the product type asked about. */
public class Params {
    public String productType;
}
