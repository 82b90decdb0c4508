// Stand-in for the Play billing client: no store here, so nothing is owned unless a test's own call adds a purchase.
package com.android.billingclient.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final List<String> purchasedProducts = new ArrayList<>();

    public static BillingClient create(Context context) {
        return new BillingClient();
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(purchasedProducts);
    }
}
