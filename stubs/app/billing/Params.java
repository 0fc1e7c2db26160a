package app.billing;

/** Stand-in for Play Billing's query params (only handed on here). */
public class Params {
}
