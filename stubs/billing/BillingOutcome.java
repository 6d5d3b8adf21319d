// Stand-in for Billing BillingResult, as the copy names it. Only the members the first-commit library copies call.
package billing;

public final class BillingOutcome {}
