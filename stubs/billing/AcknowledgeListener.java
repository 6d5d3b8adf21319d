// Stand-in for Billing AcknowledgePurchaseResponseListener, as the copy names it. Only the members the copied library code calls.
package billing;

public interface AcknowledgeListener {}
