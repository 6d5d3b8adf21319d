// Stand-in for Billing AcknowledgePurchaseResponseListener, as the copy names it. Only the members the first-commit library copies call.
package billing;

public interface AcknowledgeListener {}
