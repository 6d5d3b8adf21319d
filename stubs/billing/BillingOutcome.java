// Stand-in for Billing BillingResult, as the copy names it. Only the members the copied library code calls.
package billing;

public final class BillingOutcome {}
