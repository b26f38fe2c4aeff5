// Stand-in for the app store's billing service, which is not rebuilt here: every product id is
// unpaid; only a test's own call to markPurchased marks one bought.
package billing;

import java.util.HashSet;
import java.util.Set;

public class PlayBilling {
    private final Set<String> purchased = new HashSet<>();

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    public void markPurchased(String productId) {
        purchased.add(productId);
    }
}
